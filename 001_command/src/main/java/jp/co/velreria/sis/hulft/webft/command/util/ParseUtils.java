/*
 * Fills annotated bean classes from XML with Commons Digester, reading either a config file or an
 * HTTP response body. Each call builds a new Digester from the rules declared by annotations on
 * the given class. It installs a resolver that answers every external entity with empty content,
 * then parses. I/O and SAX failures become WebftException: for config files 30000 and 30001, for
 * responses 80003 in both cases.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import jp.co.velreria.sis.hulft.webft.command.WebftException;

import org.apache.commons.digester3.Digester;
import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ParseUtils {

    private static final Logger log = LoggerFactory.getLogger(ParseUtils.class);

    /**
     * 外部エンティティを読み込まず、空の内容として解決する。
     */
    private static final EntityResolver EMPTY_ENTITY_RESOLVER = new EntityResolver() {
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // A new reader is made on each call because a StringReader is used up once it has been
            // read.
            return new InputSource(new StringReader(""));
        }
    };

    /**
     * XML設定ファイルを解析して設定Beanに格納。
     *
     * @param  configFile      XML設定ファイルのFileオブジェクト
     * @param  configBeanClass 設定Beanのクラスオブジェクト
     * @return 設定Bean
     * @throws WebftException ファイルの読み込み異常や形式不正があれば例外をラップして送出。
     */
    public static <T> T parseConfigFileToConfigBean(File configFile, final Class<T> configBeanClass) throws WebftException {

        try {

            log.debug("parseConfigFileToConfigBean start");

            // A new Digester is built per call because a Digester keeps parse state. The anonymous
            // rule module reads the class parameter, which is why it is declared final.
            Digester digester =
            DigesterLoader
                .newLoader(
                    new FromAnnotationsRuleModule() {
                        @Override
                        protected void configureRules() {
                            // Binds the element-to-property rules declared by annotations on the
                            // bean class. The root object that parse returns is the one these
                            // rules create.
                            bindRulesFrom(configBeanClass);
                        }
                    }
                )
                .newDigester();
            // Set before parse() so that it applies to the DTD and any entities met during this
            // parse.
            digester.setEntityResolver(EMPTY_ENTITY_RESOLVER);
            // An IOException here becomes 30000 and a SAXException, which includes malformed XML,
            // becomes 30001.
            return digester.parse(configFile);

        } catch (IOException e) {
            // ○30000 設定ファイル読み込み異常（IO例外）
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
        } catch (SAXException e) {
            // ○30001 設定ファイル読み込み異常（SAX例外）
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
        } finally {
            log.debug("parseConfigFileToConfigBean end");
        }
    }

    /**
     * Same flow as the config parser, but it reads the response entity's content stream. Both I/O
     * and SAX failures give 80003, so a caller cannot tell them apart by the code.
     */
    public static <T> T parseHttpResponseToResponseBean(HttpResponse httpResponse, final Class<T> responseBeanClass) throws WebftException {
        try {
            log.debug("parseHttpResponseToResponseBean start");
            Digester digester =
            DigesterLoader
            .newLoader(
                new FromAnnotationsRuleModule() {
                    @Override
                    protected void configureRules() {
                        bindRulesFrom(responseBeanClass);
                    }
                }
            )
            .newDigester();
            digester.setEntityResolver(EMPTY_ENTITY_RESOLVER);
            // The content stream is consumed by the parse, so this reads the response body once.
            return digester.parse(httpResponse.getEntity().getContent());

        } catch (IOException e) {
            // ○80003 レスポンス不正
            throw new WebftException(ReturnCodeConstants.RC_RESPONSE_ERROR, e);
        } catch (SAXException e) {
            // ○80003 レスポンス不正
            throw new WebftException(ReturnCodeConstants.RC_RESPONSE_ERROR, e);

        } finally {
            // The end log is written on both success and failure.
            log.debug("parseHttpResponseToResponseBean end");
        }
    }
}
