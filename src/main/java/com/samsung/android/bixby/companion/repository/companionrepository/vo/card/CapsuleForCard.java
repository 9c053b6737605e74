/*
 * Extends the shared capsule base with the details used for card display: developer, built-in
 * flag, supported device types and subtypes, and per-device hints, all read from JSON by Gson. The
 * locale, the enabled flag and the section names have no JSON mapping. They keep their starting
 * values unless set through their setters.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.card;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Developer;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base.CapsuleBase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleForCard extends CapsuleBase {

  /**
   * Starts as an empty string rather than null and has no JSON key, so getBixbyLocale returns that
   * empty string until setBixbyLocale is called.
   */
  private String bixbyLocale = "";

  @Expose
  @SerializedName("developer")
  private Developer developer;

  @Expose
  @SerializedName("isBuiltIn")
  private boolean builtIn;

  /**
   * Subtypes and types share one element type but come from separate JSON keys, so each list is
   * filled or left null on its own.
   */
  @Expose
  @SerializedName("supportedDeviceSubtypes")
  private List<SupportedDeviceType> mSupportedDeviceSubtypes;

  @Expose
  @SerializedName("supportedDeviceTypes")
  private List<SupportedDeviceType> mSupportedDeviceTypes;

  /**
   * Each hint pairs a device type with text, taken from the deviceHints array in the JSON.
   */
  @Expose
  @SerializedName("deviceHints")
  private List<DeviceHintForCard> mDeviceHintsForCard;

  /**
   * Has no JSON key; it starts as true and changes only through setEnabled.
   */
  private boolean enabled = true;

  /**
   * Has no JSON key and stays null until setSectionNames supplies a list.
   */
  private List<String> sectionNames = null;

  public String getBixbyLocale() {
    return bixbyLocale;
  }

  public Developer getDeveloper() {
    return developer;
  }

  public List<DeviceHintForCard> getDeviceHintsForCard() {
    return mDeviceHintsForCard;
  }

  public List<String> getSectionNames() {
    return sectionNames;
  }

  public List<SupportedDeviceType> getSupportedDeviceSubtypes() {
    return mSupportedDeviceSubtypes;
  }

  public List<SupportedDeviceType> getSupportedDeviceTypes() {
    return mSupportedDeviceTypes;
  }

  public boolean isBuiltIn() {
    return builtIn;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setBixbyLocale(String bixbyLocale) {
    this.bixbyLocale = bixbyLocale;
  }

  public void setBuiltIn(boolean builtIn) {
    this.builtIn = builtIn;
  }

  public void setDeveloper(Developer developer) {
    this.developer = developer;
  }

  public void setDeviceHintsForCard(List<DeviceHintForCard> deviceHintsForCard) {
    mDeviceHintsForCard = deviceHintsForCard;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setSectionNames(List<String> sectionNames) {
    this.sectionNames = sectionNames;
  }

  public void setSupportedDeviceSubtypes(List<SupportedDeviceType> supportedDeviceSubtypes) {
    mSupportedDeviceSubtypes = supportedDeviceSubtypes;
  }

  public void setSupportedDeviceTypes(List<SupportedDeviceType> supportedDeviceTypes) {
    mSupportedDeviceTypes = supportedDeviceTypes;
  }
}
