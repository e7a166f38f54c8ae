/*
 * Collects an operation log listing. Digester creates the bean at webft/result, passes the common
 * block to setCommonResponseBean and each parsed InfoOperationLog to setInfoOperationLog, which
 * appends it. The list keeps the order in which entries finish parsing and starts empty.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * <p>
 * 操作ログ取得（{@link jp.co.velreria.sis.hulft.webft.command.impl.GetOperationLogCommand}）のレスポンスBean。
 * <br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class GetOperationLogResponseBean extends AbstractResponseBean {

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
    private final List<InfoOperationLog> infoOperationLog = new ArrayList<InfoOperationLog>();

    /**
     * infoOperationLogを取得します。
     * @return infoOperationLog infoOperationLog
     */
    public List<InfoOperationLog> getInfoOperationLog() {
        // Live list, which is empty when no log entries were returned.
        return infoOperationLog;
    }

    /**
     * infoOperationLogを追加します。
     * @param infoOperationLog infoOperationLog
     */
    @SetNext
    public void setInfoOperationLog(InfoOperationLog infoOperationLog) {
        // Appends rather than assigns, so every parsed entry is kept, duplicates included.
        this.infoOperationLog.add(infoOperationLog);
    }

}
