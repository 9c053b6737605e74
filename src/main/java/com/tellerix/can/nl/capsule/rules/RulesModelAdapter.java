package com.tellerix.can.nl.capsule.rules;

import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.capsule.ClassificationLabel;
import com.tellerix.nl.rules.RulesModel;

import app.serial.c_2;
import d.b.b.j.a;
import d.b.b.j.b_2;
import d.b.b.k.r1;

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

  /**
   * Throws FileNotFoundException when modelFile cannot be opened for reading.
   */
  public static RulesModelAdapter read(File modelFile) throws FileNotFoundException {
    c_2 builder;
    // write registers RulesModel with r1 on its builder in the same way; a change here needs the
    // same change there.
    builder = new c_2();
    //noinspection unchecked
    builder.F(RulesModel.class, new r1());
    a in = new a(new FileInputStream(modelFile));
    return new RulesModelAdapter(builder.z(in, RulesModel.class));
  }

  /**
   * Names that repeat collapse into one label in the set, since labels are equal by name.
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

  /**
   * Opening the FileOutputStream creates or truncates modelFile before anything is written.
   */
  public void write(File modelFile) throws FileNotFoundException {
    c_2 builder = new c_2();
    //noinspection unchecked
    builder.F(RulesModel.class, new r1());
    b_2 out = new b_2(new FileOutputStream(modelFile));
    builder.K(out, model);
    out.close();
  }

}
