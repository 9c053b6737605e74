/*
 * Memory-maps a model file read-only and builds a TensorFlow Lite Interpreter from it, reusing one
 * Options instance per ModelLoad object.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.tensorflow.lite.Interpreter;

public class ModelLoad {
	
	private  final Interpreter.Options tfliteOptions = new Interpreter.Options();

	public Interpreter loadStatModel(String statModel) throws IOException {

		Interpreter tflite = null;
		FileInputStream inputStream = null;
		FileChannel channel = null;


		try {
			File modelFile = new File(statModel);
		
			inputStream = new FileInputStream(modelFile);
		
			channel = inputStream.getChannel();
			// The whole file, from offset 0 to its size, is mapped. A mapping stays valid after
			// its channel is closed, so the interpreter keeps a usable buffer.
			MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
			tflite = new Interpreter(buffer, tfliteOptions);
			
			channel.close();
			inputStream.close();
			     
			
			Logger.getInstance().Logger_D(this.getClass().getCanonicalName(),"BERT model loaded");
		} catch (Exception e) {
			Logger.getInstance().Logger_E(this.getClass().getCanonicalName(), "Error Occured while loading model" , e);
		 	
		} finally {
			// The channel and stream are closed again on both paths; closing an already closed one
			// has no effect.
			if (channel != null) {
				channel.close();
			}
			if (inputStream != null) {
				inputStream.close();
			}
	    }
		return tflite;
		
	}
}
