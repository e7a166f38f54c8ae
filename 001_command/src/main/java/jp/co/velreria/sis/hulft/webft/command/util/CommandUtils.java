/*
 * Static helpers that read command-line arguments as flags starting with "-", each followed by
 * value tokens. Every check trims each token and matches flag names case-insensitively, so " -CMD
 * " counts as -cmd. getCommandName and getConfigFile run the counting checks first, then take the
 * value with getCommandParameterValue. They turn each violation into a WebftException that carries
 * a ReturnCodeConstants code. No state is kept between calls, and the private constructor blocks
 * instances.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.velreria.sis.hulft.webft.command.WebftException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandUtils {

    /* ロガー */
    private static final Logger log = LoggerFactory.getLogger(CommandUtils.class);

    /**
     * Both names keep the leading "-", which every scan below relies on to tell a flag from a
     * value.
     */
    public static final String PARAMETER_COMMAND_NAME = "-cmd";
    public static final String PARAMETER_CONFIG_FILE = "-config";

    /* コンストラクタ */
    private CommandUtils() {

    }

    /**
     * Rejects -cmd given twice or with two or more values, both as RC_INVALID_PARAMETER_CMD. For
     * example, {"-cmd", "a", "b"} fails the first test and {"-cmd", "a", "-CMD", "b"} fails the
     * second.
     */
    public static String getCommandName(String[] args)
            throws WebftException {

        String parameter = PARAMETER_COMMAND_NAME;

        /* multiple values */
        if (isContainedMultipleValuesIn(args, parameter)) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_CMD, parameter);
        }

        /* multiple parameter */
        if (isContainedMultipleParametersIn(args, new String[] { parameter })) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_CMD, parameter);
        }

        // An absent -cmd, or one directly followed by another flag, gives "" here without an
        // exception.
        String commandName = getCommandParameterValue(args, PARAMETER_COMMAND_NAME);
        log.debug("Command-Name [" + commandName + "]");

        return commandName;
    }

    /**
     * A repeated -config is not rejected here; both the value count and the value come from its
     * first occurrence only.
     */
    public static File getConfigFile(String[] args)
            throws WebftException {

        String parameter = PARAMETER_CONFIG_FILE;

        /* multiple values */
        if (isContainedMultipleValuesIn(args, parameter)) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER, parameter);
        }

        String configFileName = getCommandParameterValue(args, PARAMETER_CONFIG_FILE);
        log.debug("Config-File [" + configFileName + "]");

        // Covers three cases, because getCommandParameterValue returns "" for each of them: a
        // missing -config, one followed by another flag, and one as the last token.
        if (StringUtils.isEmpty(configFileName)) {
            log.debug("parameter[-config] is empty.");
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_CONFIG, "parameter error: -config");
        }

        // A relative name resolves against the working directory, as the absolute path logged next
        // shows.
        File configFile = new File(configFileName);
        log.debug("Config-File Absolute-Path [" + configFile.getAbsolutePath() + "]");

        // A missing file and an unreadable one both map to RC_CONFIG_READ_ERROR, so only the debug
        // log tells them apart.
        if (!configFile.exists()) {
            log.debug("Config-File does not exit.");
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR);
        }
        if (!configFile.canRead()) {
            log.debug("Config-File can not read.");
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR);
        }

        return configFile;
    }

    /**
     * Reports whether any flag token appears twice, ignoring case; value tokens are never
     * compared. For example, {"-a", "x", "-A"} returns true at the third token.
     */
    public static boolean isContainedMultipleParametersIn(String[] args) {

        List<String> parameterList = new ArrayList<String>();

        for (String arg : args) {
            arg = StringUtils.trim(arg);

            /* parameter check */
            if (StringUtils.startsWith(arg, "-")) {
                if (contains(parameterList.toArray(new String[parameterList.size()]), arg)) {
                    return true;
                }
                parameterList.add(arg);
            }
        }
        return false;
    }

    /**
     * Checks each listed name on its own: the list only ever holds that name, so a second matching
     * token returns true. Flags that are not in parameters may repeat freely.
     */
    public static boolean isContainedMultipleParametersIn(String[] args, String[] parameters) {

        for (String parameter : parameters) {
            List<String> parameterList = new ArrayList<String>();

            for (String arg : args) {
                arg = StringUtils.trim(arg);

                /* parameter check */
                if (parameter.equalsIgnoreCase(arg)) {
                    if (contains(parameterList.toArray(new String[parameterList.size()]), arg)) {
                        return true;
                    }
                    parameterList.add(arg);
                }
            }
        }

        return false;
    }

    /**
     * True when some flag has no value, either two flags in a row or a flag as the last token.
     * {"-cmd", "-config", "f"} gives true, {"-cmd", "x"} gives false, and an empty array gives
     * false.
     */
    public static boolean isNotContainedValuesIn(String[] args) {

        boolean parameterExist = false;

        for (String arg : args) {

            arg = StringUtils.trim(arg);

            /* parameter check */
            if (StringUtils.startsWith(arg, "-")) {
                if (parameterExist) {
                    return true;
                }
                parameterExist = true;
            } else {
                parameterExist = false;
            }
        }

        if (parameterExist) {
            return true;
        }

        return false;
    }

    /**
     * True when two or more non-flag tokens stand together anywhere, including before the first
     * flag. Both {"a", "b", "-cmd"} and {"-cmd", "a", "b"} give true.
     */
    public static boolean isContainedMultipleValuesIn(String[] args) {

        int valueCount = 0;

        for (String arg : args) {

            arg = StringUtils.trim(arg);

            /* parameter check */
            if (StringUtils.startsWith(arg, "-")) {
                valueCount = 0;
            } else {
                valueCount += 1;
            }

            if (1 < valueCount) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts the values after the first occurrence of parameter, up to the next flag. Later
     * occurrences are never counted, and an absent parameter gives false.
     */
    public static boolean isContainedMultipleValuesIn(String[] args, String parameter) {

        parameter = StringUtils.trim(parameter);

        boolean isParameter = false;
        int valueCount = 0;

        for (String arg : args) {

            arg = StringUtils.trim(arg);
            
            /* parameter not found */
            if (!isParameter) {
                if (parameter.equalsIgnoreCase(arg)) {
                    isParameter = true;
                }
                continue;
            }

            /* parameter check */
            if (StringUtils.startsWith(arg, "-")) {
                break;
            }

            valueCount += 1;
        }

        return 1 < valueCount ? true : false;
    }

    /**
     * Value tokens are skipped. Each flag must equal, ignoring case and outer blanks, one of
     * commandInfo.commandParameters(); the first flag that does not is logged and ends the scan
     * with true.
     */
    public static boolean isContainedUnknownParametersIn(String[] args, CommandInfo commandInfo) {

        for (String arg : args) {

            arg = StringUtils.trim(arg);

            /* parameter check */
            if (StringUtils.startsWith(arg, "-")) {

                boolean isKnownParameter = false;

                for (String parameter : commandInfo.commandParameters()) {
                    parameter = StringUtils.trim(parameter);
                    if (arg.equalsIgnoreCase(parameter)) {
                        isKnownParameter = true;
                        break;
                    }
                }

                if (!isKnownParameter) {
                    log.debug("Unknown-Parameter [" + arg + "]");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the token right after the first occurrence of parameter, trimmed. If that token is a
     * flag, or parameter is absent or is the last token, the result is "" and never null.
     */
    public static String getCommandParameterValue(String[] args, String parameter) {

        parameter = StringUtils.trim(parameter);

        boolean isParameter = false;
        for (String arg : args) {

            arg = StringUtils.trim(arg);

            if (isParameter) {
                /* parameter check */
                if (StringUtils.startsWith(arg, "-")) {
                    return "";
                }
                return arg;
            }

            if (parameter.equalsIgnoreCase(arg)) {
                isParameter = true;
            }
        }

        return "";
    }

    /**
     * Linear, case-insensitive membership test; an empty array gives false.
     */
    public static boolean contains(String[] parameters, String parameter) {

        for (String name : parameters) {
            if (name.equalsIgnoreCase(parameter)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches commandName against commandInfo.commandNames() with the same case-insensitive rule.
     */
    public static boolean isCommandNameInCommandInfo(CommandInfo commandInfo, String commandName) {

        return contains(commandInfo.commandNames().toArray(new String[commandInfo.commandNames().size()]), commandName);
    }
}
