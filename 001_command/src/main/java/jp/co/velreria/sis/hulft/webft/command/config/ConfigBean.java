package jp.co.velreria.sis.hulft.webft.command.config;

/**
 * 設定ファイルの要素データを保持するBeanクラスに付けるプレースホルダのインタフェースです。Digesterで処理を行う場合にはすべてのBeanクラスにこのインタフェースを付けてください。
 */
public interface ConfigBean {
}
