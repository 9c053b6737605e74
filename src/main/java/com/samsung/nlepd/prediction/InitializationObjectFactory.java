/*
 * Maps an initalizationType to a sequential or a thread-pool initialization manager; any other
 * value, including null, yields null.
 */
package com.samsung.nlepd.prediction;

public class InitializationObjectFactory {
	
	public static InitializationManager createInitializationObjects(initalizationType type)
	{
		
        if(type == initalizationType.singleThreaded) {
            return new SingleThreadedInitialization();
        }
        else if(type == initalizationType.multiThreaded) {
        	return new MultiThreadedInitialization();
        }
        
        else return null;
		
	}

}
