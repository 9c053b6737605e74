/*
 * Holds the settings of one sync domain, identified by an int action code: key, content URIs,
 * local URI, observer, sync handler and result receiver. Instances are made only through the
 * nested Builder, which collects values with chained setters and passes itself to the private
 * constructor. The getters for key, local URI, observer, sync handler, result receiver and URI
 * list first ask the optional DomainsConfig.Generator, falling back to the builder value when
 * there is no generator or it returns null. getSQLTable maps the action code to a contract object,
 * while getTrackEndfix and toString look the action up in DomainsConfig.SYNC_ACTION.
 */
package com.velrinor.upload;

import android.database.ContentObserver;
import android.net.Uri;

import com.velrinor.upload.database.contract.AppFunction;
import com.velrinor.upload.database.contract.Application;
import com.velrinor.upload.database.contract.BixbyMode;
import com.velrinor.upload.database.contract.BixbyRoutines;
import com.velrinor.upload.database.contract.Contacts;
import com.velrinor.upload.database.contract.Contract;
import com.velrinor.upload.database.contract.DeliveryAddress;
import com.velrinor.upload.database.contract.MyPlace;
import com.velrinor.upload.database.contract.QuickCommand;
import com.velrinor.upload.database.contract.ShareVia;
import com.velrinor.upload.database.contract.UnifiedProfile;
import com.velrinor.upload.database.contract.WakeupWord;
import com.velrinor.upload.receiver.SyncResultReceiver;
import com.velrinor.upload.synchandler.SyncHandler;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

public class DomainInfo {

  private final String TAG = "DomainInfo";

  private final int      action;
  private final String   key;
  private final Uri      localUri;
  private final ArrayList<Uri> uriList;
  private final ContentObserver   observer;
  private final SyncHandler syncHandler;
  private final SyncResultReceiver resultReceiver;
  /**
   * Optional source of overriding values; stays null unless the builder was given one through
   * configure.
   */
  private       DomainsConfig.Generator generator = null;
  private       Object SQLTable;

  public static class Builder {
    private final int     action;
    private String        key             = null;
    private SyncHandler   syncHandler     = null;
    /**
     * Defaults to a list holding the single entry Uri.EMPTY rather than an empty list, so a domain
     * built without uriList still reports one URI.
     */
    private ArrayList     uriList         = new ArrayList<Uri>() {{add(Uri.EMPTY);}};
    private ContentObserver      observer        = null;
    private Uri           localUri        = null;
    private SyncResultReceiver resultReceiver = null;
    private DomainsConfig.Generator generator;

    /**
     * Only the action code is required; every other field starts null except uriList.
     */
    public Builder(final int action) {
      this.action = action;
      resultReceiver = null;
      generator = null;
    }

    public DomainInfo build() {
      return new DomainInfo(this);
    }

    /**
     * The generator set here takes precedence in the getters only for the values it reports as
     * non-null. Passing null leaves the builder values in use.
     */
    public Builder configure(DomainsConfig.Generator config) {
      generator = config;
      return this;
    }

    public Builder key(final String value) {
      key = value;
      return this;
    }

    public Builder localUri(Uri value) {
      localUri = value;
      return this;
    }

    public Builder observer(final ContentObserver value) {
      observer = value;
      return this;
    }

    public Builder resultReceiver(SyncResultReceiver value) {
      resultReceiver = value;
      return this;
    }

    public Builder syncHandler(final SyncHandler value) {
      syncHandler = value;
      return this;
    }

    /**
     * Replaces the default one-entry list. The list is kept by reference, so later changes to it
     * show in any DomainInfo built afterwards.
     */
    public Builder uriList(ArrayList<Uri> value) {
      uriList = value;
      return this;
    }
  }

  /**
   * Takes each builder value as is, so one Builder can build several DomainInfo objects that share
   * the same uriList instance.
   */
  private DomainInfo(Builder builder) {
    action = builder.action;
    key = builder.key;
    observer = builder.observer;
    localUri = builder.localUri;
    syncHandler = builder.syncHandler;
    uriList = builder.uriList;
    resultReceiver = builder.resultReceiver;
    generator = builder.generator;
  }

  public int getAction() {
    return action;
  }

  /**
   * Returns the generator's key when a generator is set and its key is non-null, otherwise the
   * builder key. For example, a generator reporting null with a builder key "x" gives "x". The
   * other generator-backed getters below follow the same rule.
   */
  public String getKey() {
    if (generator != null) {
      if (generator.getKey() != null) {
        return generator.getKey();
      }
    }

    return key;
  }

  public Uri getLocalUri() {
    if (generator != null) {
      if (generator.getLocalUri() != null) {
        return generator.getLocalUri();
      }
    }

    return localUri;
  }

  public ContentObserver getObserver() {
    if (generator != null) {
      if (generator.getObserver() != null) {
        return generator.getObserver();
      }
    }

    return observer;
  }

  /**
   * Creates a new contract object on every call, chosen by action code. A code with no case, such
   * as 2, logs a warning and returns null, so callers must handle null.
   */
  public Contract getSQLTable() {
    switch (action) {
      case 3:
        return new Contacts();
      case 4:
        return new MyPlace();
      case 5:
        return new QuickCommand();
      case 6:
        return new WakeupWord();
      case 7:
        return new DeliveryAddress();
      case 8:
        return new BixbyRoutines();
      case 9:
        return new BixbyMode();
      case 10:
        return new AppFunction();
      case 1:
        return new Application();
      case 52:
        return new UnifiedProfile();
      case 51:
        return new ShareVia();
      default:
        PlmLog.warn(TAG, "Domain is not valid " + action);
        return null;
    }
  }

  public SyncHandler getSyncHandler() {
    if (generator != null) {
      if (generator.getSyncHandler() != null) {
        return generator.getSyncHandler();
      }
    }

    return syncHandler;
  }

  public SyncResultReceiver getSyncResultReceiver() {
    if (generator != null) {
      if (generator.getSyncResultReceiver() != null) {
        return generator.getSyncResultReceiver();
      }
    }

    return resultReceiver;
  }

  /**
   * Ignores the generator and takes the track string from the DomainsConfig.SYNC_ACTION entry for
   * this action.
   */
  public String getTrackEndfix() {
    return DomainsConfig.SYNC_ACTION.get(action).getTrackString();
  }

  public ArrayList<Uri> getUriList() {
    if (generator != null) {
      if (generator.getUriList() != null) {
        return generator.getUriList();
      }
    }

    return uriList;
  }

  @Override
  public String toString() {
    // Describes the domain by its DomainsConfig.SYNC_ACTION entry rather than by its own fields.
    return DomainsConfig.SYNC_ACTION.get(action).toString();
  }
}
