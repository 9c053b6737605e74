/*
 * Maps an initalizationType to a sequential or a thread-pool execution manager; any other value,
 * including null, yields null.
 */
package com.samsung.nlepd.prediction;

public class ExecutionObjectFactory {

	public static IExecutionManager createExecutionObjects(initalizationType type)
	{
		if(type == initalizationType.singleThreaded) {
			return new SingleThreadedExecution();
        }
        else if(type == initalizationType.multiThreaded) {
        	return new MultiThreadedExecution();
        }
        
        else return null;
		
	}
}
