package com.hp.vse.util.prop;

import com.hp.vse.util.VsFileLocator;
import com.hp.vse.util.VsPlatformConfig;
import com.hp.vse.util.log.VsLog;

import java.io.File;

/**
 * Server property definitions backed by VsServerProperty.
 */
public class VsServerProperty_t extends VsProperty_t {

    /** DEBUG is the debugging instance for this class */
    private static final VsLog DEBUG =
            VsLog.getDebugInstance(VsServerProperty_t.class);

    /** VMGATEWAY constant          */
    public static final String HPSIM = "Hpsim";
    /** VMGATEWAY constant          */
    public static final String CLEANSWEEP = "Cleansweep";
    /** SYMBOLIC constant           */
    public static final String IMPORT_SIMULATOR = "ImportSimulator";
    /** SYMBOLIC constant           */
    public static final String DEEP_HPSIM_SIMULATOR = "DeepSimulator";
    /** SYMBOLIC constant           */
    public static final String HPUX_CP_LICENSE_BUNDLE_KEY =
            "HPUX_CP_LICENSE_BUNDLE";
    /** SYMBOLIC constant           */
    public static final String HPUX_GWLM_LICENSE_BUNDLE_KEY =
            "HPUX_GWLM_LICENSE_BUNDLE";
    /** SYMBOLIC constant           */
    public static final String HPUX_VCM_LICENSE_BUNDLE_KEY =
            "HPUX_VCM_LICENSE_BUNDLE";
    /** SYMBOLIC constant           */
    public static final String LINUX_CP_LICENSE_BUNDLE_KEY =
            "LINUX_CP_LICENSE_BUNDLE";
    /** SYMBOLIC constant           */
    public static final String LINUX_GWLM_LICENSE_BUNDLE_KEY =
            "LINUX_GWLM_LICENSE_BUNDLE";
    /** SYMBOLIC constant           */
    public static final String LINUX_VCM_LICENSE_BUNDLE_KEY =
            "LINUX_VCM_LICENSE_BUNDLE";
    /** SYMBOLIC constant           */
    public static final String WIN_CP_LICENSE_BUNDLE_KEY =
            "WIN_CP_LICENSE_BUNDLE";    
    /** SYMBOLIC constant           */
    public static final String WIN_VCM_LICENSE_BUNDLE_KEY =
            "WIN_VCM_LICENSE_BUNDLE";
    /** SYMBOLIC constant           */
    public static final String HPUX_VSE_SUITE_LICENSE_BUNDLE_KEY =
            "HPUX_VSE_SUITE_LICENSE_BUNDLE";
    /** SYMBOLIC constant           */
    public static final String LICENSE_SCAN_HPUX_TOOL_NAME_KEY =
            "LICENSE_SCAN_HPUX_TOOL_NAME";
    /** SYMBOLIC constant           */
    public static final String PROFILE_ROOT_DIR_KEY = "PROFILE_ROOT_DIR";
    /** SYMBOLIC constant           */
    public static final String PROFILE_BIN_ROOT_DIR_KEY =
            "PROFILE_BIN_ROOT_DIR";
    /** SYMBOLIC constant           */
    public static final String LEGAL_NOTICE_TAG_DIR_KEY = "NOTICE_TAG_DIR";

    /** SYMBOLIC constant */
    public static final String CHANGE_TOOL_NAME_KEY = "CHANGE_TOOL_NAME";
    /** SYMBOLIC constant */
    public static final String VIEW_TOOL_NAME_KEY = "VIEW_TOOL_NAME";
    /** SYMBOLIC constant */
    public static final String GWLM_CHANGE_TOOL_NAME_KEY =
            "GWLM_CHANGE_TOOL_NAME";
    /** SYMBOLIC constant */
    public static final String GWLM_VIEW_TOOL_NAME_KEY =
            "GWLM_VIEW_TOOL_NAME";

    /** Directory in which VmmgrWeb class files are loaded */
    public static final VsServerProperty_t CLASS_DIR;
    /** Management Application that has closed-loop control */
    public static final VsServerProperty_t MANAGEMENT_APPLICATION;
    /** Name of logfile */
    public static final VsServerProperty_t LOG_FILE;
    /** Path to logfile */
    public static VsServerProperty_t APPLICATION_LOG_FILE;

    /** DEFAULT Maximum size of logfile */
    public static final VsServerProperty_t LOG_MAX_FILE_SIZE;
    /** Backup index for the logfile */
    public static final VsServerProperty_t LOG_MAX_BACKUP_INDEX;

    /** HP-UX VSE Suite license page product ID */
    public static final VsServerProperty_t HPUX_VSE_SUITE_LICENSE_BUNDLE;
    /** HP-UX VCM license bundle page product ID */
    public static final VsServerProperty_t HPUX_VCM_LICENSE_BUNDLE;
    /** HP-UX CP license bundle page product ID */
    public static final VsServerProperty_t HPUX_CP_LICENSE_BUNDLE;
    /** HP-UX GWLM license bundle page product ID */
    public static final VsServerProperty_t HPUX_GWLM_LICENSE_BUNDLE;
    /** Linux VCM license bundle page product ID */
    public static final VsServerProperty_t LINUX_VCM_LICENSE_BUNDLE;
    /** Linux CP license bundle page product ID */
    public static final VsServerProperty_t LINUX_CP_LICENSE_BUNDLE;
    /** Linux GWLM license bundle page product ID */
    public static final VsServerProperty_t LINUX_GWLM_LICENSE_BUNDLE;
    /** Windows VCM license bundle page product ID */
    public static final VsServerProperty_t WIN_VCM_LICENSE_BUNDLE;
    /** Windows CP license bundle page product ID */
    public static final VsServerProperty_t WIN_CP_LICENSE_BUNDLE;
    /** HP-UX license scan tool name */
    public static final VsServerProperty_t LICENSE_SCAN_HPUX_TOOL_NAME;

    /** SYMBOLIC constant                                                            */
    public static final VsServerProperty_t CHANGE_TOOL_NAME;
    /** SYMBOLIC constant                                                            */
    public static final VsServerProperty_t VIEW_TOOL_NAME;
    /** SYMBOLIC constant                                                            */
    public static final VsServerProperty_t GWLM_CHANGE_TOOL_NAME;
    /** SYMBOLIC constant                                                            */
    public static final VsServerProperty_t GWLM_VIEW_TOOL_NAME;
    
    
    /** PROFILE ROOT DIR */
    public static final String PROFILE_ROOT_DIR = "/var/opt/vse/profile/data/";
    public static final String PROFILE_BIN_ROOT_DIR = "/var/opt/vse/profile/bin/";
    public static final VsServerProperty_t PROFILE_ROOT_DIR_NAME;

    public static final String LEGAL_NOTICE_TAG_DIR = "/var/opt/vse/profile/";
    public static final VsServerProperty_t LEGAL_NOTICE_TAG_DIR_NAME;
    
    static {
        // Resolves the current directory through the file locator; when nothing is found CLASS_DIR
        // falls back to an empty string, never null.
        File dir = VsFileLocator.locateExisting(".");
        String strDir = "";

        if (dir != null) {
            DEBUG.log("found it.");
            strDir = dir.getPath();
        }
        DEBUG.log("CLASS_DIR = " + strDir);
        CLASS_DIR = new VsServerProperty_t("CLASS_DIR", strDir);

        // MANAGEMENT_APPLICATION must be built before APPLICATION_LOG_FILE, whose Unix path
        // branches on its value.
        MANAGEMENT_APPLICATION = new VsServerProperty_t("MANAGEMENT_APPLICATION",CLEANSWEEP);

        // LOG_FILE must exist before APPLICATION_LOG_FILE, which appends its value to a directory.
        LOG_FILE = new VsServerProperty_t("LOG_FILE", "vselog.log");

        // APPLICATION_LOG_FILE is the only property left non-final, so it is assigned once on each
        // branch here.
        if (VsPlatformConfig.isWindows()) {
        	//This is a windows box
        	String tomcatHome = VsPlatformConfig.getTomcatHome();
	    	// A missing Tomcat home gives a relative path such as "/logs/vselog.log" rather than a
	    	// null prefix.
	    	if(tomcatHome == null) {
	    		tomcatHome = "";
	    	}
            APPLICATION_LOG_FILE = new VsServerProperty_t("APPLICATION_LOG_FILE",
                                                      new String(tomcatHome + "/logs/" + LOG_FILE.getValue()));
        } else {
        	//This is a unix box
            if (MANAGEMENT_APPLICATION.getValue().equalsIgnoreCase(CLEANSWEEP)) {
                // Cleansweep
                APPLICATION_LOG_FILE = new VsServerProperty_t("APPLICATION_LOG_FILE",
                                                              new String("/var/opt/vmmgr/" + LOG_FILE.getValue()));
            } else {
                // vgGateway
                APPLICATION_LOG_FILE = new VsServerProperty_t("APPLICATION_LOG_FILE",
                                                              new String("/var/opt/vse/logs/" + LOG_FILE.getValue()));
            }
        }

        // Size and count are kept as strings, for example "1MB" and "2", and parsed by whoever
        // reads them.
        LOG_MAX_FILE_SIZE = new VsServerProperty_t("LOG_MAX_FILE_SIZE", "1MB");
        // The field name and the key differ; lookups go by "LOG_MAX_NUM_FILES", not by the field
        // name.
        LOG_MAX_BACKUP_INDEX = new VsServerProperty_t("LOG_MAX_NUM_FILES", "2");

        // Each key matches the matching *_KEY string constant above, so a renamed key must change
        // in both places.
        HPUX_VSE_SUITE_LICENSE_BUNDLE =
            new VsServerProperty_t("HPUX_VSE_SUITE_LICENSE_BUNDLE", "T2786AC");
        HPUX_VCM_LICENSE_BUNDLE =
            new VsServerProperty_t("HPUX_VCM_LICENSE_BUNDLE", "T2782AC");
        HPUX_CP_LICENSE_BUNDLE =
            new VsServerProperty_t("HPUX_CP_LICENSE_BUNDLE", "T2784AC");
        HPUX_GWLM_LICENSE_BUNDLE =
            new VsServerProperty_t("HPUX_GWLM_LICENSE_BUNDLE", "T2762AA");
        LINUX_VCM_LICENSE_BUNDLE =
            new VsServerProperty_t("LINUX_VCM_LICENSE_BUNDLE", "T2783AC");
        LINUX_CP_LICENSE_BUNDLE =
            new VsServerProperty_t("LINUX_CP_LICENSE_BUNDLE", "T2785AC");
        LINUX_GWLM_LICENSE_BUNDLE =
            new VsServerProperty_t("LINUX_GWLM_LICENSE_BUNDLE", "T2778AA");

        WIN_VCM_LICENSE_BUNDLE =
            new VsServerProperty_t("WIN_VCM_LICENSE_BUNDLE", "T2806AC");
        WIN_CP_LICENSE_BUNDLE =
            new VsServerProperty_t("WIN_CP_LICENSE_BUNDLE", "T2807AC");
        LICENSE_SCAN_HPUX_TOOL_NAME = 
                new VsServerProperty_t("LICENSE_SCAN_HPUX_TOOL_NAME", "CLI List Software");

        // The tool name keys also match the *_TOOL_NAME_KEY constants declared above.
        CHANGE_TOOL_NAME =
                new VsServerProperty_t("CHANGE_TOOL_NAME", "VSE Management Suite");
            VIEW_TOOL_NAME =
                new VsServerProperty_t("VIEW_TOOL_NAME", "VSE Management View");
            GWLM_CHANGE_TOOL_NAME =
                new VsServerProperty_t("GWLM_CHANGE_TOOL_NAME", "Manage Systems and Workloads");
            GWLM_VIEW_TOOL_NAME =
                new VsServerProperty_t("GWLM_VIEW_TOOL_NAME", "Shared Resource Domains");
            
        // Keys here are "PROFILE_ROOT_DIR" and "NOTICE_TAG_DIR", equal to PROFILE_ROOT_DIR_KEY and
        // LEGAL_NOTICE_TAG_DIR_KEY.
        PROFILE_ROOT_DIR_NAME = 
                new VsServerProperty_t("PROFILE_ROOT_DIR", PROFILE_ROOT_DIR);
        LEGAL_NOTICE_TAG_DIR_NAME =
                new VsServerProperty_t("NOTICE_TAG_DIR", LEGAL_NOTICE_TAG_DIR);
        
    }

   /**
    * Construct a complete instance.
    */
    private VsServerProperty_t(String key, String value){
	// Every property registers with the single VsServerProperty instance, so building these
	// constants also creates that singleton.
	super(VsServerProperty.getInstance(), key, value);
    }

}
