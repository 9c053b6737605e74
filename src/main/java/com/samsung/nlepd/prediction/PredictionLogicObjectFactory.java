/*
 * Maps a logicType to its selection strategy, en_US or ko_KR; any other value yields null.
 */
package com.samsung.nlepd.prediction;

public class PredictionLogicObjectFactory {

	public static IPredictionLogic createPredictionLogicObjects(logicType logictype)
	{
		if(logictype == logicType.en_US) {
			return new EN_USPredictionLogic();
        }
        else if(logictype == logicType.ko_KR) {
        	return new KO_KRPredictionLogic();
        }
       
        else return null;
		
	}
}
