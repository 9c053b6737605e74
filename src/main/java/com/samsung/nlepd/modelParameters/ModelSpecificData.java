package com.samsung.nlepd.modelParameters;

/**
 * Per-model parameters; CultureSpecificData holds one for BERT and one for Bi-LSTM. Unset fields
 * keep Java defaults: 0, 0.0f, false, null.
 */
public class ModelSpecificData {

    /**
     * Variable to store int containing max WORDS count.
     */
    private  int maxWORDS;
    /**
     * Variable to store int containing embedding vector size.
     */
    private int embeddingVectorSize;
    /**
     * Variable to store float containing completeThreshold.
     */
    private float completeThreshold;
    /**
     *  Variable to store float containing incompleteThreshold.
     */
    private float incompleteThreshold;
    /**
     *  Variable to store int containing flat buffer size.
     */
    private int  flatBufferSize;
    /**
     * Variable to store boolean containing useQuantizedEmbedding.
     */
    private boolean useQuantizedEmbedding;
    /**
     *  Variable to store int containing numberOfBins
     */
    private int numberOfBins;
    /**
     *  Variable to store int containing vocabSize
     */
    private int vocabSize;
    /**
     *  Variable to store int containing maxWordCutoff
     */
    private int maxWordCutoff;
    /**
     *  Variable to store int containing timeout duration
     */
    private int timeoutDuration;
    /**
     * Variable to store string for model data Version.
     */
    private String dataVersion;
    /**
     * Variable to store boolean based on isHybridExecution flag from config.
     */
    private boolean isHybridExecution;

    public ModelSpecificData() {
        super();
    }

    /**
     * Independent of maxWordCutoff here and of CultureSpecificData's maxWORDS; none is derived
     * from another.
     */
    public int getMaxWORDS() {
        return maxWORDS;
    }

    public void setMaxWORDS(int maxWORDS) {
        this.maxWORDS = maxWORDS;
    }

    /**
     * @return the embeddingVectorSize
     */
    public int getEmbeddingVectorSize() {
        return embeddingVectorSize;
    }

    /**
     * @param embeddingVectorSize the embeddingVectorSize to set
     */
    public void setEmbeddingVectorSize(int embeddingVectorSize) {
        this.embeddingVectorSize = embeddingVectorSize;
    }

    /**
     * @return the completeThreshold
     */
    public float getCompleteThreshold() {
        return completeThreshold;
    }

    /**
     * @param completeThreshold the completeThreshold to set
     */
    public void setCompleteThreshold(float completeThreshold) {
        // Stored without range checks; any float, including NaN or negatives, is kept as given.
        this.completeThreshold = completeThreshold;
    }

    /**
     * @return the incompleteThreshold
     */
    public float getIncompleteThreshold() {
        return incompleteThreshold;
    }

    /**
     * @param incompleteThreshold the incompleteThreshold to set
     */
    public void setIncompleteThreshold(float incompleteThreshold) {
        // Stored as given; nothing checks how it is ordered against completeThreshold.
        this.incompleteThreshold = incompleteThreshold;
    }

    /**
     * @return the flatBufferSize
     */
    public int getFlatBufferSize() {
        return flatBufferSize;
    }

    /**
     * @param flatBufferSize the flatBufferSize to set
     */
    public void setFlatBufferSize(int flatBufferSize) {
        // No validation; zero or negative sizes are stored unchanged.
        this.flatBufferSize = flatBufferSize;
    }

    /**
     * @return the useQuantizedEmbedding
     */
    public boolean isUseQuantizedEmbedding() {
        return useQuantizedEmbedding;
    }

    /**
     * @param useQuantizedEmbedding the useQuantizedEmbedding to set
     */
    public void setUseQuantizedEmbedding(boolean useQuantizedEmbedding) {
        this.useQuantizedEmbedding = useQuantizedEmbedding;
    }

    /**
     *
     * @return numberOfBins
     */
    public int getNumberOfBins() {
        return numberOfBins;
    }

    /**
     *
     * @param numberOfBins
     */
    public void setNumberOfBins(int numberOfBins) {
        this.numberOfBins = numberOfBins;
    }

    /**
     * @return the vocabSize
     */
    public int getVocabSize() {
        return vocabSize;
    }

    /**
     * @param vocabSize the vocabSize to set
     */
    public void setVocabSize(int vocabSize) {this.vocabSize = vocabSize;}

    public int getMaxWordCutoff() {
        return maxWordCutoff;
    }

    public void setMaxWordCutoff(int maxWordCutoff) {
        this.maxWordCutoff = maxWordCutoff;
    }

    public int getTimeoutDuration() {
        return timeoutDuration;
    }

    /**
     * Stored as given; this class attaches no unit or bound to it.
     */
    public void setTimeoutDuration(int timeoutDuration) {
        this.timeoutDuration = timeoutDuration;
    }

    /**
     * @return dataVersion
     */
    public String getDataVersion() {
        return dataVersion;
    }

    /**
     * @param dataVersion the dataVersion to set
     */
    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * @return isHybridExecution
     */
    public boolean getisHybridExecution() {
        // The accessors are named getis and setis; code looking up the usual isHybridExecution
        // bean names will not find them.
        return isHybridExecution;
    }

    /**
     * Setter for Hybrid execution flag from config file.
     * @param isHybridExecution
     */
    public void setisHybridExecution(boolean isHybridExecution) {
        this.isHybridExecution = isHybridExecution;
    }

    /**
     *
     * @return ToString for the POJO
     */
    @Override
    public String toString() {
        // Lists every field in declaration order; a new field must be appended here to show up.
        // Floats print in Java form, so 0.5f appears as 0.5.
        StringBuilder builder = new StringBuilder();
        builder.append("Modelpecificdata [maxWORDS=");
        builder.append(maxWORDS);
        builder.append(", embeddingVectorSize=");
        builder.append(embeddingVectorSize);
        builder.append(", completeThreshold=");
        builder.append(completeThreshold);
        builder.append(", incompleteThreshold=");
        builder.append(incompleteThreshold);
        builder.append(", flatBufferSize=");
        builder.append(flatBufferSize);
        builder.append(", useQuantizedEmbedding=");
        builder.append(useQuantizedEmbedding);
        builder.append(", numberOfBins=");
        builder.append(numberOfBins);
        builder.append(", vocabSize=");
        builder.append(vocabSize);
        builder.append(", maxWordCutoff=");
        builder.append(maxWordCutoff);
        builder.append(", timeoutDuration=");
        builder.append(timeoutDuration);
        builder.append(", dataVersion=");
        builder.append(dataVersion);
        builder.append(", isHybridExecution=");
        builder.append(isHybridExecution);
        builder.append("]");
        return builder.toString();
    }
}
