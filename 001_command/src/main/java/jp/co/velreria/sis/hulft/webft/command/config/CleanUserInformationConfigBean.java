package jp.co.velreria.sis.hulft.webft.command.config;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;

/**
 * ユーザ情報クリーンの設定。info_clean_user タグは値を持たず、必須タグの確認だけに使う。
 */
@ObjectCreate(pattern = "webft")
public class CleanUserInformationConfigBean implements ConfigBean {
}
