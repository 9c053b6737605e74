package com.samsung.nlepd.modelParameters;

/**
 * POJO containing all the configurable parameters which will vary for every culture.
 */
public class CultureSpecificData{
    /**
     * Variable to store String containing data version.
     */
    private String dataVersion;
    /**
     * Obj to store BERT model specific info
     */
    private ModelSpecificData bertParams = new ModelSpecificData();
    /**
     * Obj to store Bi-LSTM model specific info
     */
    private ModelSpecificData bilstmParams = new ModelSpecificData();
    /**
     * Variable to store int containing max WORDS count.
     */
    private int  maxWORDS;
    /**
     * Variable to store String containing model type.
     */
    private String modelType;
    /**
     * Variable to store boolean based on isRuleEnabled flag from config.
     */
    private boolean isRuleEnabled;
    /**
     * Variable to store boolean based on isStatisticalEnabled flag from config.
     */
    private boolean isStatisticalEnabled;
    /**
     * Variable to store boolean based on ZeroPass flag from config.
     */
    private boolean isZeroPassEnabled;

    /**
     * Non-null by default from the field initializer, but the setter and the parametrized
     * constructor can store null.
     */
    public ModelSpecificData getBertParams() {
        return bertParams;
    }

    public void setBertParams(ModelSpecificData bertParams) {
        this.bertParams = bertParams;
    }

    public ModelSpecificData getBilstmParams() {
        return bilstmParams;
    }

    public void setBilstmParams(ModelSpecificData bilstmParams) {
        this.bilstmParams = bilstmParams;
    }

    /**
     *
     * @return MaxWORDS
     */
    public int getMaxWORDS() {
        // Kept apart from ModelSpecificData's own maxWORDS; nothing here keeps the two in step.
        return maxWORDS;
    }

    /**
     *
     * @param maxWORDS MaxWords count
     */
    public void setMaxWORDS(int maxWORDS) {
        this.maxWORDS = maxWORDS;
    }


    /**
     * Empty Constructor
     */
    public CultureSpecificData(){
        // Leaves flags false, maxWORDS 0, modelType null and both model objects as empty defaults.
        super();
    }

    /**
     * Parametrized Constructor
     * @param isRuleEnabled Indicates if rule based matching is enabled.
     * @param isStatisticalEnabled Indicates if Statistical Approach is enabled.
     * @param isZeroPassEnabled Indicates if ZeroPass processing is enabled.
     * @param bertParams Bert Model Params.
     * @param bilstmParams bilstmParams Model Params.
     * @param modelType Current Model type.
     */
    public CultureSpecificData(boolean isRuleEnabled, boolean isStatisticalEnabled, boolean isZeroPassEnabled, ModelSpecificData bertParams, ModelSpecificData bilstmParams, String modelType) {
        // maxWORDS is not set here and stays 0.
        this.isZeroPassEnabled = isZeroPassEnabled;
        this.isStatisticalEnabled = isStatisticalEnabled;
        this.bilstmParams = bilstmParams;
        this.bertParams = bertParams;
        this.modelType = modelType;
        this.isRuleEnabled = isRuleEnabled;
    }

    public boolean isRuleEnabled() {
        return isRuleEnabled;
    }

    public void setRuleEnabled(boolean ruleEnabled) {
        isRuleEnabled = ruleEnabled;
    }

    public boolean isStatisticalEnabled() {
        return isStatisticalEnabled;
    }

    public void setStatisticalEnabled(boolean statisticalEnabled) {
        isStatisticalEnabled = statisticalEnabled;
    }

    public boolean isZeroPassEnabled() {
        return isZeroPassEnabled;
    }

    public void setZeroPassEnabled(boolean zeroPassEnabled) {
        isZeroPassEnabled = zeroPassEnabled;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    /**
     * Alias for maxWORDS: reading or writing the cutoff touches the same field.
     */
    public int getMaxWordCutoff() {return getMaxWORDS();}
    public void setMaxWordCutoff(int maxCutOff) {setMaxWORDS(maxCutOff);}
    /**
     * Accepts a value but stores nothing; this class has no timeout field.
     */
    public void setTimeoutDuration(int timeout){}
}
