/*
 * Collects a folder event log listing. Digester creates the bean at webft/result, hands over the
 * common block through setCommonResponseBean and, through the second SetNext method, each
 * InfoFolderEventLog it builds. Entries accumulate in one final list in the order they finish
 * parsing.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * <p>
 * フォルダイベントログ取得（{@link jp.co.velreria.sis.hulft.webft.command.impl.GetFolderEventLogCommand}）のレスポンスBean。 <br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class GetFolderEventLogResponseBean extends AbstractResponseBean {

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
    private final List<InfoFolderEventLog> infoFolderEventLog = new ArrayList<InfoFolderEventLog>();

    /**
     * infoFolderEventLogを取得します。
     * @return infoFolderEventLog infoFolderEventLog
     */
    public List<InfoFolderEventLog> getInfoFolderEventLog() {
        // Live list, which is empty when no entries were returned.
        return infoFolderEventLog;
    }

    /**
     * infoFolderEventLogを追加します。
     * @param infoFolderEventLog infoFolderEventLog
     */
    @SetNext
    public void setInfoFolderEventLog(InfoFolderEventLog infoFolderEventLog) {
        // Appends rather than replaces, so every parsed entry is kept, duplicates included.
        this.infoFolderEventLog.add(infoFolderEventLog);
    }
}
