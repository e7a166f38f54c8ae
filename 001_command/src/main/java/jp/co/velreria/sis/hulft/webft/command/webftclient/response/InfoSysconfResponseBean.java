/*
 * Holds the system-configuration values from a webft XML result, filled in by Apache Commons
 * Digester through its annotations. When the parser reaches the info_sysconf element under
 * webft/result/specific, it creates one instance. For each child element whose path matches a
 * field's pattern, it passes that element's text to the matching setter. Every value is kept as
 * raw String text; nothing is parsed, checked or defaulted, and a child element that is absent
 * leaves its field null. After parsing, callers read the values through the getters, and toString
 * prints all fields by reflection.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * The pattern is absolute from the document root, so an instance is created only for an
 * info_sysconf element at exactly this depth. Every field pattern below repeats this prefix, so if
 * the element path changes, all of them must change with it.
 */
@ObjectCreate(pattern="webft/result/specific/info_sysconf")
public class InfoSysconfResponseBean implements ResponseBean {
    /**
     * Digester takes the property name from the annotated field name and sets it through the
     * public setter, so a field and its setter must be renamed together. For example, the text A01
     * inside sysconf_id becomes a call to setSysconfId("A01").
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/sysconf_id")
    private String sysconfId;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/comment")
    private String comment;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/parallel_id_flag")
    private String parallelIdFlag;

    /**
     * The element name is used as the pattern's last step exactly as spelled, so the XML must
     * contain supposable_id_flag for this field to be filled.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/supposable_id_flag")
    private String supposableIdFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/numerical_user_flag")
    private String numericalUserFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/numerical_passwd_flag")
    private String numericalPasswdFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/alphabetical_user_flag")
    private String alphabeticalUserFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/alphabetical_passwd_flag")
    private String alphabeticalPasswdFlag;

    /**
     * The minimum-length style value arrives as text such as "8" and is stored unchanged; it is
     * not compared or parsed here.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/lowerbound_passwd")
    private String lowerboundPasswd;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/user_id_limit")
    private String userIdLimit;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/passwd_limit")
    private String passwdLimit;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/lockout_count")
    private String lockoutCount;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/lockout_time")
    private String lockoutTime;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/ssl_all_flag")
    private String sslAllFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/operation_time_flag")
    private String operationTimeFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/operation_start")
    private String operationStart;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/operation_end")
    private String operationEnd;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/data_check_flag")
    private String dataCheckFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/cipher_flag")
    private String cipherFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/object_limit")
    private String objectLimit;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/operation_log_output")
    private String operationLogOutput;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_account")
    private String mailAccount;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_sender")
    private String mailSender;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_host")
    private String mailHost;

    /**
     * mail_port is stored as text such as "25". Callers that need a number must parse it
     * themselves and handle null or non-numeric text.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_port")
    private String mailPort;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/smtps_flag")
    private String smtpsFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/smtp_user")
    private String smtpUser;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/smtp_passwd")
    private String smtpPasswd;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_domain")
    private String mailDomain;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_reply_to")
    private String mailReplyTo;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_errors_to")
    private String mailErrorsTo;

    /**
     * The field keeps its underscore, so its bean property is event_timeout and its accessors are
     * getEvent_timeout and setEvent_timeout. Renaming only the field would break the link Digester
     * makes to the setter.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/event_timeout")
    private String event_timeout;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/common_event_filter")
    private String commonEventFilter;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/storage_type")
    private String storageType;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/lines_per_page")
    private String linesPerPage;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/passwd_change_history")
    private String passwdChangeHistory;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/passwd_change_interval")
    private String passwdChangeInterval;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/storage_warn")
    private String storageWarn;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/storage_limit")
    private String storageLimit;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_quota_to")
    private String mailQuotaTo;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_quota_subject")
    private String mailQuotaSubject;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/mail_quota_message")
    private String mailQuotaMessage;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/warn_quota_mail_flag")
    private String warnQuotaMailFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/limit_quota_mail_flag")
    private String limitQuotaMailFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/edit_user_mail_subject")
    private String editUserMailSubject;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/edit_user_mail_message")
    private String editUserMailMessage;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/option_replaceable_flag")
    private String optionReplaceableFlag;

    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/session_timeout")
    private String sessionTimeout;

    /**
     * The field spells FolderEvent with a capital E while the element is
     * clear_folderevent_queue_flag. Only the field and setter names must agree with each other,
     * not with the element name.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_sysconf/clear_folderevent_queue_flag")
    private String clearFolderEventQueueFlag;

    /**
     * @return sysconfId
     */
    public String getSysconfId() {
        // Returns null when the response had no sysconf_id element, because no other code shown
        // here assigns the field.
        return sysconfId;
    }

    /**
     * @param sysconfId セットする sysconfId
     */
    public void setSysconfId(String sysconfId) {
        // Digester calls this with the element's text, and other code may call it directly as
        // well. The last call wins, so if sysconf_id appears twice, only the second value is kept.
        this.sysconfId = sysconfId;
    }

    /**
     * @return comment
     */
    public String getComment() {
        // The comment text is returned as received, with any whitespace Digester leaves in place.
        return comment;
    }

    /**
     * @param comment セットする comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /*
     * parallel_id_flag
     */
    public void setParallelIdFlag(String parallelIdFlag) {
    	this.parallelIdFlag = parallelIdFlag;
    }

    public String getParallelIdFlag() {
    	// The flag is returned exactly as the response text. No boolean conversion happens here,
    	// so comparing it against the expected text is left to the caller.
    	return parallelIdFlag;
    }

    /*
     * Supposable_id_flag
     */
    public String getSupposableIdFlag() {
    	return supposableIdFlag;
    }

    public void setSupposableIdFlag(String supposableIdFlag) {
    	// Only the most recent value is kept; there is no merging when the setter is called more
    	// than once.
    	this.supposableIdFlag = supposableIdFlag;
    }

    /*
     * Numerical_user_flag
     */
    public String getNumericalUserFlag() {
    	return numericalUserFlag;
    }

    public void setNumericalUserFlag(String numericalUserFlag) {
    	this.numericalUserFlag = numericalUserFlag;
    }

    /*
     * Numerical_passwd_flag
     */
    public void setNumericalPasswdFlag(String numericalPasswdFlag) {
    	this.numericalPasswdFlag = numericalPasswdFlag;
    }

    public String getNumericalPasswdFlag() {
    	return numericalPasswdFlag;
    }

    /*
     * Alphabetical_user_flag
     */
    public String getAlphabeticalUserFlag() {
    	return alphabeticalUserFlag;
    }

    public void setAlphabeticalUserFlag(String alphabeticalUserFlag) {
    	this.alphabeticalUserFlag = alphabeticalUserFlag;
    }

    /*
     * Alphabetical_passwd_flag
     */
    public String getAlphabeticalPasswdFlag() {
    	return alphabeticalPasswdFlag;
    }

    public void setAlphabeticalPasswdFlag(String alphabeticalPasswdFlag) {
    	this.alphabeticalPasswdFlag = alphabeticalPasswdFlag;
    }

    /*
     * Lowerbound_passwd
     */
    public String getLowerboundPasswd() {
    	return lowerboundPasswd;
    }

    public void setLowerboundPasswd(String lowerboundPasswd) {
    	this.lowerboundPasswd = lowerboundPasswd;
    }

    /*
     * User_id_limit
     */
    public String getUserIdLimit() {
    	// The limit is plain text, so "10" and "010" are different values here. Any numeric
    	// comparison needs parsing by the caller.
    	return userIdLimit;
    }

    public void setUserIdLimit(String userIdLimit) {
    	this.userIdLimit = userIdLimit;
    }

    /*
     * Passwd_limit
     */
    public String getPasswdLimit() {
    	return passwdLimit;
    }

    public void setPasswdLimit(String passwdLimit) {
    	this.passwdLimit = passwdLimit;
    }

    /*
     * Lockout_count
     */
    public String getLockoutCount() {
    	return lockoutCount;
    }

    public void setLockoutCount(String lockoutCount) {
    	this.lockoutCount = lockoutCount;
    }

    /*
     * Lockout_time
     */
    public String getLockoutTime() {
    	// No unit is attached to the lockout time; the caller receives only the text that the
    	// response carried.
    	return lockoutTime;
    }

    public void setLockoutTime(String lockoutTime) {
    	this.lockoutTime = lockoutTime;
    }

    /*
     * Ssl_all_flag
     */
    public String getSslAllFlag() {
    	return sslAllFlag;
    }

    public void setSslAllFlag(String sslAllFlag) {
    	this.sslAllFlag = sslAllFlag;
    }

    /*
     * Operation_time_flag
     */
    public String getOperationTimeFlag() {
    	// This flag and the operation start and end values are stored independently. Nothing here
    	// checks that start and end are present when the flag is set.
    	return operationTimeFlag;
    }

    public void setOperationTimeFlag(String operationTimeFlag) {
    	this.operationTimeFlag = operationTimeFlag;
    }

    /*
     * Operation_start
     */
    public String getOperationStart() {
    	// The start value keeps whatever text format the response used; no time parsing or
    	// validation is done in this bean.
    	return operationStart;
    }

    public void setOperationStart(String operationStart) {
    	this.operationStart = operationStart;
    }

    /*
     * Operation_end
     */
    public String getOperationEnd() {
    	return operationEnd;
    }

    public void setOperationEnd(String operationEnd) {
    	this.operationEnd = operationEnd;
    }

    /*
     * Data_check_flag
     */
    public String getDataCheckFlag() {
    	return dataCheckFlag;
    }

    public void setDataCheckFlag(String dataCheckFlag) {
    	this.dataCheckFlag = dataCheckFlag;
    }

    /*
     * Cipher_flag
     */
    public String getCipherFlag() {
    	// Returned unchanged from the XML; the bean does not interpret the flag's values.
    	return cipherFlag;
    }

    public void setCipherFlag(String cipherFlag) {
    	this.cipherFlag = cipherFlag;
    }

    /*
     * Object_limit
     */
    public String getObjectLimit() {
    	// A missing object_limit element gives null rather than a default number.
    	return objectLimit;
    }

    public void setObjectLimit(String objectLimit) {
    	this.objectLimit = objectLimit;
    }

    /*
     * Operation_log_output
     */
    public String getOperationLogOutput() {
    	return operationLogOutput;
    }

    public void setOperationLogOutput(String operationLogOutput) {
    	this.operationLogOutput = operationLogOutput;
    }

    /*
     * Mail_account
     */
    public String getMailAccount() {
    	return mailAccount;
    }

    public void setMailAccount(String mailAccount) {
    	// Accepts any String, including null or an empty string, without checks.
    	this.mailAccount = mailAccount;
    }

    /*
     * Mail_sender
     */
    public String getMailSender() {
    	return mailSender;
    }

    public void setMailSender(String mailSender) {
    	this.mailSender = mailSender;
    }

    /*
     * Mail_host
     */
    public String getMailHost() {
    	return mailHost;
    }

    public void setMailHost(String mailHost) {
    	this.mailHost = mailHost;
    }

    /*
     * Mail_port
     */
    public String getMailPort() {
    	return mailPort;
    }

    public void setMailPort(String mailPort) {
    	// Storing text means a value such as "abc" is accepted here. A failure would only surface
    	// where a caller parses it.
    	this.mailPort = mailPort;
    }

    /*
     * Smtps_flag
     */
    public String getSmtpsFlag() {
    	// The SMTPS flag is independent of mailPort in this bean. Nothing ties one to the other.
    	return smtpsFlag;
    }

    public void setSmtpsFlag(String smtpsFlag) {
    	this.smtpsFlag = smtpsFlag;
    }

    /*
     * Lines_per_page
     */
    public String getLinesPerPage() {
    	return linesPerPage;
    }

    public void setLinesPerPage(String linesPerPage) {
    	// The page size arrives as text; callers that use it for paging must convert it and guard
    	// against zero or missing values.
    	this.linesPerPage = linesPerPage;
    }

    /*
     * Passwd_change_history
     */
    public String getPasswdChangeHistory() {
    	return passwdChangeHistory;
    }

    public void setPasswdChangeHistory(String passwdChangeHistory) {
    	this.passwdChangeHistory = passwdChangeHistory;
    }

    /*
     * Passwd_change_interval
     */
    public String getPasswdChangeInterval() {
    	return passwdChangeInterval;
    }

    public void setPasswdChangeInterval(String passwdChangeInterval) {
    	// Like the other limits, the interval is stored as received, with no unit conversion.
    	this.passwdChangeInterval = passwdChangeInterval;
    }

    /*
     * Storage_warn
     */
    public String getStorageWarn() {
    	return storageWarn;
    }

    public void setStorageWarn(String storageWarn) {
    	this.storageWarn = storageWarn;
    }

    /*
     * Storage_limit
     */
    public String getStorageLimit() {
    	// The warn and limit storage values are kept separately. Nothing here checks that the warn
    	// value is below the limit.
    	return storageLimit;
    }

    public void setStorageLimit(String storageLimit) {
    	this.storageLimit = storageLimit;
    }

    /*
     * Session_timeout
     */
    public String getSessionTimeout() {
    	return sessionTimeout;
    }

    public void setSessionTimeout(String sessionTimeout) {
    	// The session timeout text is stored unchanged; it is not parsed into a duration.
    	this.sessionTimeout = sessionTimeout;
    }

    /*
     * Smtp_user
     */
    public String getSmtpUser() {
    	return smtpUser;
    }

    public void setSmtpUser(String smtpUser) {
    	this.smtpUser = smtpUser;
    }

    /*
     * Smtp_passwd
     */
    public String getSmtpPasswd() {
    	// Returns the password text exactly as the response carried it; no masking or decoding is
    	// applied here.
    	return smtpPasswd;
    }

    public void setSmtpPasswd(String smtpPasswd) {
    	this.smtpPasswd = smtpPasswd;
    }

    /*
     * Mail_domain
     */
    public String getMailDomain() {
    	return mailDomain;
    }

    public void setMailDomain(String mailDomain) {
    	this.mailDomain = mailDomain;
    }

    /*
     * Mail_reply_to
     */
    public String getMailReplyTo() {
    	return mailReplyTo;
    }

    public void setMailReplyTo(String mailReplyTo) {
    	// Reply-to and errors-to addresses are stored as single strings. No splitting or address
    	// validation is done.
    	this.mailReplyTo = mailReplyTo;
    }

    /*
     * Mail_errors_to
     */
    public String getMailErrorsTo() {
    	return mailErrorsTo;
    }

    public void setMailErrorsTo(String mailErrorsTo) {
    	this.mailErrorsTo = mailErrorsTo;
    }

    /**
     * 汎用イベント処理タイムアウト値
     */
    public String getEvent_timeout() {
        // Returns the event timeout text as received, so any unit or range check belongs to the
        // caller.
        return event_timeout;
    }

    public void setEvent_timeout(String event_timeout) {
        this.event_timeout = event_timeout;
    }

    /*
     * Common_event_filter
     */
    public String getCommonEventFilter() {
    	return commonEventFilter;
    }

    public void setCommonEventFilter(String commonEventFilter) {
    	// The filter text is stored verbatim; any pattern syntax it may contain is not compiled or
    	// checked here.
    	this.commonEventFilter = commonEventFilter;
    }

    /**
     * storage_type
     *
     * @return storage_type
     */
    public String getStorageType() {
        // Reads the field through this, which gives the same result as the plain field reads in
        // the other getters.
        return this.storageType;
    }

    /**
     * storage_type
     *
     * @param storageType セットする storage_type
     */
    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    /*
     * Mail_quota_to
     */
    public String getMailQuotaTo() {
    	return mailQuotaTo;
    }

    public void setMailQuotaTo(String mailQuotaTo) {
    	// The quota recipient text is kept as one string, just as the other mail fields are.
    	this.mailQuotaTo = mailQuotaTo;
    }
    /*
     * Mail_quota_subject
     */
    public String getMailQuotaSubject() {
    	return mailQuotaSubject;
    }

    public void setMailQuotaSubject(String mailQuotaSubject) {
    	this.mailQuotaSubject = mailQuotaSubject;
    }
    /*
     * Mail_quota_message
     */
    public String getMailQuotaMessage() {
    	return mailQuotaMessage;
    }

    public void setMailQuotaMessage(String mailQuotaMessage) {
    	// Message bodies may contain line breaks from the XML text, and they are stored without
    	// change.
    	this.mailQuotaMessage = mailQuotaMessage;
    }
    /*
     * Warn_quota_mail_flag
     */
    public String getWarnQuotaMailFlag() {
    	return warnQuotaMailFlag;
    }

    public void setWarnQuotaMailFlag(String warnQuotaMailFlag) {
    	// The warn and limit quota mail flags are stored separately and do not depend on each
    	// other inside this bean.
    	this.warnQuotaMailFlag = warnQuotaMailFlag;
    }
    /*
     * Limit_quota_mail_flag
     */
    public String getLimitQuotaMailFlag() {
    	return limitQuotaMailFlag;
    }

    public void setLimitQuotaMailFlag(String limitQuotaMailFlag) {
    	this.limitQuotaMailFlag = limitQuotaMailFlag;
    }

    /*
     * Edit_user_mail_subject
     */
    public String getEditUserMailSubject() {
    	return editUserMailSubject;
    }

    public void setEditUserMailSubject(String editUserMailSubject) {
    	this.editUserMailSubject = editUserMailSubject;
    }
    /*
     * Edit_user_mail_message
     */
    public String getEditUserMailMessage() {
    	return editUserMailMessage;
    }

    public void setEditUserMailMessage(String editUserMailMessage) {
    	// Subject and message for user-edit mail are separate fields, filled from separate
    	// elements in any order.
    	this.editUserMailMessage = editUserMailMessage;
    }
    /*
     * option_replaceable_flag
     */
    public String getOptionReplaceableFlag() {
    	return optionReplaceableFlag;
    }

    public void setOptionReplaceableFlag(String optionReplaceableFlag) {
    	// Accepts whatever text the option_replaceable_flag element held, or a direct caller's
    	// value.
    	this.optionReplaceableFlag = optionReplaceableFlag;
    }

    /**
     * フォルダイベントキューをクリアするかのフラグ
     */
    public String getClearFolderEventQueueFlag() {
    	// Returns null when the response lacks clear_folderevent_queue_flag, so callers must
    	// decide what a missing flag means.
    	return this.clearFolderEventQueueFlag;
    }

    public void setClearFolderEventQueueFlag(String clearFolderEventQueueFlag) {
    	this.clearFolderEventQueueFlag = clearFolderEventQueueFlag;
    }


    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // reflectionToString reads every declared field, so newly added fields appear in the
        // output automatically. The output has the form
        // InfoSysconfResponseBean[sysconfId=A01,comment=<null>,...], with nulls printed as <null>
        // in short-prefix style.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
