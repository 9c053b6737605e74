/*
 * Loads and saves a RulesModel with Kryo, which hands the model to Java serialization through
 * JavaSerializer. The adapter also exposes the model's domain, locale and runtime version. read
 * and write each build a fresh Kryo with the same registration, so a file produced by write can be
 * loaded back by read.
 */
package com.tellerix.can.nl.capsule.rules;

import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.capsule.ClassificationLabel;
import com.tellerix.nl.rules.RulesModel;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.serializers.JavaSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Set;
import java.util.stream.Collectors;

public class RulesModelAdapter {
  private final RulesModel model;

  public RulesModelAdapter(RulesModel model) {
    this.model = model;
  }

  public static RulesModelAdapter read(File modelFile) throws FileNotFoundException {
    Kryo builder;
    // write registers RulesModel with JavaSerializer on its builder in the same way; a change here needs the
    // same change there.
    builder = new Kryo();
    //noinspection unchecked
    builder.register(RulesModel.class, new JavaSerializer());
    Input in = new Input(new FileInputStream(modelFile));
    return new RulesModelAdapter(builder.readObject(in, RulesModel.class));
  }

  /**
   * Builds a new set on every call, with one label per domain name; duplicate names collapse into
   * one label because labels compare by name.
   */
  public Set<ClassificationLabel> domain() {
    return model.getDomain().stream()
        .map(ClassificationLabel::from)
        .collect(Collectors.toSet());
  }

  public ULocale locale() {
    return model.getLocale();
  }

  public RulesModel model() {
    return model;
  }

  public String runtimeVersion() {
    return model.getRuntimeVersion();
  }

  public void write(File modelFile) throws FileNotFoundException {
    Kryo builder = new Kryo();
    //noinspection unchecked
    builder.register(RulesModel.class, new JavaSerializer());
    Output out = new Output(new FileOutputStream(modelFile));
    // writeObject stores no class information, which is why read must name RulesModel.class
    // explicitly when reading.
    builder.writeObject(out, model);
    // Closing the Output flushes its internal buffer to the file; without it the tail of the
    // serialized model could be missing.
    out.close();
  }

}
