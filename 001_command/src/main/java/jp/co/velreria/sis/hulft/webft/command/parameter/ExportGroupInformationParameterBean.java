/*
 * Adds no members, so it carries only the fields it inherits from ExportParameterBean.
 */
package jp.co.velreria.sis.hulft.webft.command.parameter;

public class ExportGroupInformationParameterBean extends ExportParameterBean {
}
