/*
 * Produces the rule-based output from a rules model read from rules.model in the resource
 * directory. init resolves the directory and loads the model. predict wraps the raw utterance as a
 * scope/utterance line, finds the best matching rule, and maps the matched rule id to an EPDResult
 * by substring. The latency of each call is recorded in PerformanceData. A matching failure or an
 * unrecognized id yields null, which the selection logic ignores.
 */
package com.samsung.nlepd.prediction;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.ibm.icu.util.ULocale;
import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.predictionUtilities.PredictionType;
import com.samsung.nlepd.preprocessing.ProcessedResults;
import com.samsung.nlepd.testSuiteResults.PerformanceData;
import com.samsung.nlepd.util.Logger;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.capsule.rules.RulesModelAdapter;
import com.tellerix.nl.rules.MatchResult;
import com.tellerix.nl.rules.RulesContext;
import com.tellerix.nl.rules.RulesModel;
import com.tellerix.nl.rules.parse.grammar.UtteranceScope;

import java.io.File;

public class RuleBasedPrediction implements IPrediction {

	/**
	 * Holds the last rule id; as a field it is shared by all calls on the same instance.
	 */
	private String ruleResult;
	private String FILE_PATH = "/sdcard/NLEPD/";

	/**
	 * Ids are tested by substring, so the order of checks decides the result. FORCED_NOT_EPD and
	 * NOT_EPD are tested before EPD; otherwise an id containing NOT_EPD would also match EPD. SKIP
	 * is checked ahead of all of them.
	 */
	private NLEPD_Output calculateFinalResult(String result){
		NLEPD_Output finalResult = new NLEPD_Output();
		finalResult.predictionType = PredictionType.Rulebased;
		
		// SKIP and unrecognized ids return null, so the composite drops this predictor's output.
		if(result.contains("SKIP")){
			return null;
	    } else if(result.contains("FORCED_EPD")){
	    	finalResult.epdResult = EPDResult.FORCED_EPD;
	    } else if(result.contains("FORCED_NOT_EPD")){
	    	finalResult.epdResult = EPDResult.FORCED_NOT_EPD;
	    } else if(result.contains("NOT_EPD")){
	    	finalResult.epdResult = EPDResult.NOT_EPD;
	    } else if(result.contains("EPD")){
	    	finalResult.epdResult = EPDResult.EPD;
	    } else if(result.contains("REJECT")){
	    	finalResult.epdResult = EPDResult.REJECT;
	    } else{
	    	return null;
	    }
		return finalResult;
	}

	private RulesModel model;
	private ULocale locale;
	private static final String language = "en-US";

	/**
	 * A load failure is logged and returns null; predict then fails on the null model, catches the
	 * exception and returns null.
	 */
	private RulesModel loadModel(String modelPath,ULocale locale){
		long st_time = System.currentTimeMillis();
		Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Rule Model Path : "+modelPath);
		RulesModel model = null;
		try{
			model  = RulesModelAdapter.read(new File(modelPath)).model();
			long end_time = System.currentTimeMillis();
			Logger.getInstance().Logger_I(this.getClass().getCanonicalName(),"Rule Model loaded in : "+(end_time - st_time));
		} catch(Exception e){
			Logger.getInstance().Logger_I(this.getClass().getCanonicalName(),"Error in Loading Rules Model");
			e.printStackTrace();
		}
		return model;
	}
	/**
	 * Expects a tab-separated line: the scope name comes first, then the utterance, e.g.
	 * any<TAB>call home. A line without a tab throws ArrayIndexOutOfBoundsException, which predict
	 * catches.
	 */
	public String runRulesModel(ULocale locale, RulesModel model, String rule){
		// A fixed environment with one contacts entry is passed to the rule context.
		Multimap<String, String> environment = HashMultimap.create();
		environment.put("contacts.firstName", "James");
		String[] ruleArr = rule.split("\t");
		UtteranceScope scope = UtteranceScope.from(ruleArr[0].trim());
		Utterance query = Utterance.parse(ruleArr[1].trim(), locale);
		long st_time = System.currentTimeMillis();
		MatchResult match = model.findBestMatch(query, new RulesContext(scope.getValue(), environment));
		Logger.getInstance().Logger_I(this.getClass().getCanonicalName(),"Matching Time: " + String.valueOf(System.currentTimeMillis() - st_time));
		// The matched rule's id is the string that calculateFinalResult classifies.
		return match.getRule().getId();
	}

	@Override
	public void deInit() {
		// With the model dropped, later predict calls fail and return null until init runs again.
		model = null;
	}

	@Override
	public void init(String faordModel, File resPath) {
		// Ensures a trailing separator so rules.model is appended as a file inside resPath.
		String modifiedPath = resPath.getAbsolutePath();
		if(modifiedPath.charAt(modifiedPath.length() - 1) != '/') {
			modifiedPath += "/";
		}
		FILE_PATH = modifiedPath;
		
		// The locale is fixed to en-US whatever culture argument is passed.
		locale = ULocale.forLanguageTag(language);
		model = loadModel(FILE_PATH + "rules.model",locale);
	}

	@Override
	public NLEPD_Output predict(ProcessedResults processedResult) {
		long st_time = System.currentTimeMillis();
		// The unprocessed text is matched, not a preprocessed form.
		String procRules = (String) processedResult.processedMap.get("unprocessed");
		try {
			// Input format expected by runRulesModel: "<scope>\t<utterance>"
			String rule = "any" + "\t" + procRules;

			ruleResult = runRulesModel(locale, model, rule);

		} catch (Exception e) {
			ruleResult = null;
			e.printStackTrace();
		}

		long end_time = System.currentTimeMillis();
		PerformanceData performanceData = PerformanceData.getInstance();
		// Latency is recorded even when matching failed.
		performanceData.setRuleBasedLatency(end_time - st_time);
	    
		return ruleResult == null ? null : calculateFinalResult(ruleResult);

	}

}
