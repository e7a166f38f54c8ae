/*
 * Empty marker type implemented by both configuration beans filled from the definition file.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.config;

public interface ConfigBean {

}
