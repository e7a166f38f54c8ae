/*
 * Collects a transfer log listing. Digester creates the bean at webft/result, passes the common
 * block to setCommonResponseBean and each parsed InfoTransferLog to setInfoTransferLog, which
 * appends it. The list keeps the order in which entries finish parsing and starts empty.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * <p>
 * 転送ログ取得（{@link jp.co.velreria.sis.hulft.webft.command.impl.GetTransferLogCommand}）のレスポンスBean。 <br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class GetTransferLogResponseBean extends AbstractResponseBean {

    /** レスポンスXMLを取り込みます。 */
    private CommonResponseBean commonResponseBean;

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonResponseBean getCommonResponseBean() {
        // Null if no common element was parsed.
        return commonResponseBean;
    }

    /**
     * 共通レスポンスBeanを設定します。
     * @param commonResponseBean 共通レスポンスBean
     */
    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
        // Replaces any common bean set earlier.
        this.commonResponseBean = commonResponseBean;
    }

    /** 複数を受け取るように、リストに */
    private final List<InfoTransferLog> infoTransferLog = new ArrayList<InfoTransferLog>();

    /**
     * infoTransferLogを取得します。
     * @return infoTransferLog infoTransferLog
     */
    public List<InfoTransferLog> getInfoTransferLog() {
        // Live list, which is empty when no log entries were returned.
        return infoTransferLog;
    }

    /**
     * infoTransferLogを追加します。
     * @param infoTransferLog infoTransferLog
     */
    @SetNext
    public void setInfoTransferLog(InfoTransferLog infoTransferLog) {
        // Appends rather than assigns, so every parsed entry is kept, duplicates included.
        this.infoTransferLog.add(infoTransferLog);
    }

}
