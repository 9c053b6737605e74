/*
 * Process-wide accessor over one shared TestResults record that collects latencies, probabilities
 * and prediction results. getInstance creates the instance and the record together, so it must be
 * called before any getter or setter touches the record. Setters write single fields, and
 * setResults routes a list of outputs into the result fields by prediction type. clearResults
 * restores the defaults before a new measurement.
 */
package com.samsung.nlepd.testSuiteResults;

import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.predictionUtilities.PredictionType;

import java.util.Iterator;
import java.util.List;

public class PerformanceData
{
   /**
    * Static and created together with the instance, so every caller shares and changes the same
    * record.
    */
   private static TestResults testResults;

   private PerformanceData() {}

   public static synchronized PerformanceData getInstance(){
      return PerformanceDataHelper.getINSTANCE();
   }

   private static class PerformanceDataHelper
   {
      private static volatile PerformanceData INSTANCE;

      /**
       * Synchronized so that concurrent first calls create exactly one instance and one record.
       */
      public static synchronized PerformanceData getINSTANCE()
      {
         if(INSTANCE == null)
         {
            INSTANCE = new PerformanceData();
            testResults = new TestResults();
         }
         return INSTANCE;
      }
   }

   public void clearResults(){
      testResults.clear();
   }

   /**
    * Statistical latency is stored in the statLatency field.
    */
   public long getDNLULatency()
   {
      return testResults.statLatency;
   }

   public EPDResult getDNLUResults()
   {
      return testResults.dNLUResults;
   }

   public float getDNLU_epd_prob()
   {
      return testResults.dNLU_EPD_Probability;
   }

   public float getDNLU_not_epd_prob()
   {
      return testResults.dNLU_NOT_EPD_Probability;
   }

   public long getE2ELatency()
   {
      return testResults.e2eLatency;
   }

   public long getPreProcessingLatency()
   {
      return testResults.preProcessingLatency;
   }

   /**
    * Rule-based latency is stored in the ruleLatency field.
    */
   public long getRuleBasedLatency()
   {
      return testResults.ruleLatency;
   }

   public TestResults getTestResults()
   {
      return testResults;
   }

   public long getZeroPassLatency()
   {
      return testResults.zeroLatency;
   }

   public EPDResult geteNLUResults()
   {
      return testResults.eNLUResults;
   }

   public void setDNLULatency(long statLatency)
   {
      testResults.statLatency = statLatency;
   }

   public void setDNLU_epd_prob(float probability)
   {
      testResults.dNLU_EPD_Probability = probability;
   }

   public void setDNLU_not_epd_prob(float probability)
   {
      testResults.dNLU_NOT_EPD_Probability = probability;
   }

   public void setE2ELatency(long e2eLatency)
   {
      testResults.e2eLatency = e2eLatency;
   }

   public void setPreProcessingLatency(long preProcessingLatency)
   {
      testResults.preProcessingLatency = preProcessingLatency;
   }

   /**
    * Null entries are skipped; ZeroPass goes to zeroPassResults, Statistical to dNLUResults, and
    * every other type to eNLUResults. A later output of the same kind overwrites an earlier one,
    * and fields with no matching output keep their values; for example, [ZeroPass, null,
    * Statistical] leaves eNLUResults unchanged.
    */
   public void setResults(List<NLEPD_Output> outputs)
   {
      Iterator<NLEPD_Output> iterator = outputs.iterator();
      while (true)
      {
         if (!iterator.hasNext())
            return;
         NLEPD_Output output = iterator.next();
         if (output == null) continue;
         if (output.predictionType == PredictionType.ZeroPass)
         {
            testResults.zeroPassResults = output.epdResult;
            continue;
         }
         if (output.predictionType == PredictionType.Statistical)
         {
            testResults.dNLUResults = output.epdResult;
            continue;
         }
         testResults.eNLUResults = output.epdResult;
      }
   }

   public void setRuleBasedLatency(long ruleLatency)
   {
      testResults.ruleLatency = ruleLatency;
   }

   /**
    * Sets null rather than the REJECT default that clearResults restores.
    */
   public void setRuleBasedNull()
   {
      testResults.eNLUResults = null;
   }

   public void setZeroPassLatency(long zeroLatency){
      testResults.zeroLatency =zeroLatency;
   }

   public void setZeroPassResultsNull()
   {
      testResults.zeroPassResults = null;
   }

   public void seteNLUResults(EPDResult eNLUResults)
   {
      testResults.eNLUResults = eNLUResults;
   }

   public void setprocessedUtterance(String processedUtterance)
   {
      testResults.processedUtterance = processedUtterance;
   }
}
