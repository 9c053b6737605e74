package com.samsung.nlepd.modelParameters;

import com.samsung.nlepd.util.Logger;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Singleton class containing parameters which will vary for every culture, loaded from a config file.
 */
public class CultureSpecificDataWrapper {
    /**
     * Variable to store the POJO Config Data.
     */
    private CultureSpecificData cultureSpecificDataNew;
    /**
     * File name to be read.
     */
    private static String fileName = "config";
    /**
     * With the defaults and culture en_US, the file read is /sdcard/NLEPD/config_en_US.json.
     */
    private static String filePath = "/sdcard/NLEPD/";
    /**
     * Set it before the first getInstance, or call reInitialize after changing it; if it is unset,
     * the file name becomes config_null.json.
     */
    private static String currentCulture;

    /**
     * Method to load config data into POJO.
     * @throws IOException Throws Exception if conversion fails.
     */
    public void init() throws IOException {
        BufferedReader configJsonbr = null;
        try {
            final Gson gson = new Gson();
            configJsonbr = new BufferedReader(new InputStreamReader(new FileInputStream(filePath.concat(fileName) + "_" + currentCulture + ".json"), StandardCharsets.UTF_8));
            cultureSpecificDataNew = gson.fromJson(configJsonbr, CultureSpecificData.class);
        } catch (Exception e) {
            Logger.getInstance().Logger_E(CultureSpecificDataWrapper.this.getClass().getCanonicalName(), "Error Occured while loading culture specific config file", e);
        } finally {
            if (null != configJsonbr) {
                // close may throw IOException, which leaves init despite the catch above.
                configJsonbr.close();
            }
        }
    }

    /**
     * Singleton Wrapper class returns the initialized cultureSpecific data if available or else null.
     * @return cultureSpecificData
     */
    public CultureSpecificData getCultureSpecificData() {
        if(null != cultureSpecificDataNew){
            return cultureSpecificDataNew;
        }else{
            return null;
        }
    }

    /**
     * Method to re-initialize
     * @throws IOException Throws Exception if conversion fails
     */
    public void reInitialize() throws IOException {
        init();
    }

    /**
     * The holder class defers construction, and so the first config load, to the first call; class
     * initialisation makes it happen once.
     */
    public static CultureSpecificDataWrapper getInstance() {
        return CultureSpecificDataWrapperHelper.INSTANCE;
    }

    /**
     * Empty Constructor
     */
    private CultureSpecificDataWrapper() {
        try{
            // Failures are logged so the singleton is still created, possibly holding null data.
            init();
        }catch (Exception e){
            Logger.getInstance().Logger_E(CultureSpecificDataWrapper.this.getClass().getCanonicalName(), "CultureSpecificDataWrapper singleton object could not be constructed.", e);
        }
    }

    /**
     * Nested class to handle Singleton pattern.
     */
    private static class CultureSpecificDataWrapperHelper {
        private static final CultureSpecificDataWrapper INSTANCE = new CultureSpecificDataWrapper();
        private CultureSpecificDataWrapperHelper() {}
    }

    /**
     * Must end with a separator, since the file name is appended without one.
     */
    public static void setFilePath(String filePathNew) {
        filePath = filePathNew;
    }

    public static void setCulture(String cultureNew) {
        currentCulture = cultureNew;
    }

    public String getFilePath() {
        return filePath;
    }
}
