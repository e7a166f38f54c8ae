/*
 * Turns XML into annotated bean instances with Commons Digester; one method reads a config file
 * and the other reads an HTTP response body. Both build a new Digester whose rules come from the
 * annotations on the given class, then replace its entity resolver so external entities resolve to
 * empty input. The two methods differ only in their input source and in the return codes their I/O
 * and SAX errors map to.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;

import org.apache.commons.digester3.Digester;
import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XMLファイルのパーサークラス<br/>
 *
 */
public class ParseUtils {

	/**
	 * ロガー
	 */
	private static final Logger log = LoggerFactory.getLogger(ParseUtils.class);


	/**
	 * 渡された設定ファイルの情報を設定Beanに設定して返す
	 *
	 * @param configFile XML設定ファイル
	 * @param configBeanClass 設定Beanクラス
	 * @return 設定Bean
	 * @throws WebftException
	 */
	public static <T> T parseConfigFileToConfigBean(File configFile, final Class<T> configBeanClass) throws WebftException {
		try {
			// A new Digester is built on every call. The returned T is the root object that the
			// annotation rules of configBeanClass create from the document.
			return disableExternalEntities(DigesterLoader.newLoader(
					new FromAnnotationsRuleModule() {
						@Override
						protected void configureRules() {
							bindRulesFrom(configBeanClass);
						}
					}
					)
					.newDigester())
					.parse(configFile);
		} catch (IOException e) {
			log.debug("parseConfigFileToConfigBean error", e);
			// I/O failures map to the read-error code and SAX failures to the invalid-format code,
			// so callers can tell an unreadable file from malformed XML.
			throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
		} catch (SAXException e) {
			log.debug("parseConfigFileToConfigBean error", e);
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
		}
	}

	/**
	 * 渡されたHTTPレスポンスを出力用Beanに設定して返す
	 *
	 * @param httpResponse HTTPレスポンス
	 * @param responseBeanClass 出力用Beanクラス
	 * @return 出力用Bean
	 * @throws WebftException
	 */
	public static <T> T parseHttpResponseToResponseBean(HttpResponse httpResponse, final Class<T> responseBeanClass) throws WebftException {
		try {
			// The response entity stream is parsed directly as it is read, without first being
			// copied into memory.
			return disableExternalEntities(DigesterLoader.newLoader(
					new FromAnnotationsRuleModule() {
						@Override
						protected void configureRules() {
							bindRulesFrom(responseBeanClass);
						}
					}
					)
					.newDigester())
					.parse(httpResponse.getEntity().getContent());
		} catch (IOException e) {
			log.debug("parseHttpResponseToResponseBean error", e);
			// Unlike the config parser, both I/O and SAX failures map to the single response-error
			// code here.
			throw new WebftException(ReturnCodeConstants.RC_RESPONSE_ERROR, e);
		} catch (SAXException e) {
			log.debug("parseHttpResponseToResponseBean error", e);
			throw new WebftException(ReturnCodeConstants.RC_RESPONSE_ERROR, e);
		}
	}

	/**
	 * 外部エンティティを読み込まないようにする
	 *
	 * @param digester 対象のDigester
	 * @return 引数のDigester
	 */
	private static Digester disableExternalEntities(Digester digester) {
		// Each external entity, such as an external DTD, resolves to an empty document, so the
		// parser reads nothing from the referenced file or URL.
		digester.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return digester;
	}
}
