/*
 * Checks the object path of an object-information request and splits it into segments in the
 * public objectPathArray field, which holds them after the call. The path must be non-blank, at
 * most 1024 bytes and free of "//". Each segment must be non-blank and at most 255 characters.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.GetObjectInformationConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetObjectInformationConfigValidator extends ConfigValidator {

    private static final Logger log = LoggerFactory.getLogger(GetObjectInformationConfigValidator.class);

    public String[] objectPathArray;

    /**
     * The specific tag is checked first; a missing info_get_object tag is reported only when
     * specific is present.
     */
    @Override
    public void checkTagError(RequiredTagBean bean) throws WebftException {

        log.debug("Validation start");
        if (bean.getSpecificTag() == null) {

            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
        }

        if (bean.getInfoGetObjectTag() == null) {

            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_GET_OBJECT_TAG, "<info_get_object>");
        }

        log.debug("Validation end");
    }


    @Override
    public void checkFieldError(ConfigBean configBean) throws WebftException {

        GetObjectInformationConfigBean bean = (GetObjectInformationConfigBean) configBean;

        if (StringUtils.isNotBlank(bean.getObjectPath())) {

            // "//" is rejected before splitting, because the split below merges adjacent
            // separators and would hide the empty segment.
            if (StringUtils.contains(bean.getObjectPath(), "//")) {

                log.debug("Validation Error:" + bean.getObjectPath());

                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH,
                        "objectPath: " + bean.getObjectPath());
            }

            // StringUtils.split drops empty tokens, so "/a/b/" yields [a, b]; leading and trailing
            // slashes are accepted.
            objectPathArray = StringUtils.split(bean.getObjectPath(), "/");

        }


        log.debug("Validation start");

        // The whole path is limited by byte length, while each segment below is limited by
        // character count.
        if (StringUtils.isBlank(bean.getObjectPath())) {

            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_OBJECT_PATH);

        } else if (!EnhancedGenericValidator.maxByteLength(bean.getObjectPath(), 1024)){

            throw  new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OBJECT_PATH,
                    "objectPath: " + bean.getObjectPath());


        }  else {

            // This loop runs only for a non-blank path, so objectPathArray was just set above. A
            // whitespace-only segment, as in " /x", still fails the blank check.
            for (String objectPath: objectPathArray){

                if (StringUtils.isBlank(objectPath)) {

                    log.debug("Validation Error:" + objectPath);

                    throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH);

                } else if (objectPath.length() > 255) {

                    throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH,
                            "objectPath: " + objectPath);
                }
            }
        }


        log.debug("Validation end");
    }
}
