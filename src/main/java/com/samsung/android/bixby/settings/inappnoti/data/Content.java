/*
 * Holds one in-app notification item: id, title, text, picture URL, a display window in
 * milliseconds, action URL, type, status, and the country and language it was issued for.
 * Instances come from a server notification, whose times are converted from seconds, or from
 * kotlinx.serialization through ContentSerializer. ContentSerializer's element indices 0 to 10
 * follow the field order from id to languageCode and match bits 1 through 1024 of the presence
 * masks used by the constructors. getDisplayStatus and getType turn the raw status and type
 * strings into enums, and getNextScheduledTime finds the next daily time of day inside the window.
 * Equality, hashing and toString cover all eleven fields.
 */
package com.samsung.android.bixby.settings.inappnoti.data;

import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.Notification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class Content {
   /**
    * Gives access to ContentSerializer through serializer().
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * The main constructor null-checks id, type, status, countryCode and languageCode; title, text,
    * picture and actionUrl may hold null.
    */
   private String actionUrl;
   private String countryCode;
   private String id;
   private String languageCode;
   /**
    * Both times are epoch milliseconds, and 0 is their default when a value is absent.
    */
   private long endTime;
   private long startTime;
   private String picture;
   /**
    * status is compared only with "DROP", and type only with "EVENT" and "HINT".
    */
   private String status;
   private String text;
   private String title;
   private String type;
   
   /**
    * Mask 2047 sets all eleven bits (2^11 − 1), so every field takes its default: empty strings
    * and zero times. With both times at 0, getDisplayStatus reports EXPIRED for any clock value
    * after the epoch.
    */
   public Content() {
      this((String)null, (String)null, (String)null, (String)null, 0L, 0L, (String)null, (String)null, (String)null, (String)null, (String)null, 2047, (DefaultConstructorMarker)null);
   }
   
   // Used by ContentSerializer: each bit of seen marks a field that was present in the input, the others get defaults.
   public Content(int seen, String id, String title, String text, String picture, long startTime, long endTime, String actionUrl, String type, String status, String countryCode, String languageCode, SerializationConstructorMarker serializationConstructorMarker) {
      if ((seen & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(seen, 0, ContentSerializer.INSTANCE.getDescriptor());
      }
      
      // Example: input holding only id and type gives seen = 1 | 128 = 129. id and type keep the
      // decoded values, every other string becomes "" and both times become 0.
      if ((seen & 1) == 0) {
         this.id = "";
      } else {
         this.id = id;
      }
      
      if ((seen & 2) == 0) {
         this.title = "";
      } else {
         this.title = title;
      }
      
      if ((seen & 4) == 0) {
         this.text = "";
      } else {
         this.text = text;
      }
      
      if ((seen & 8) == 0) {
         this.picture = "";
      } else {
         this.picture = picture;
      }
      
      if ((seen & 16) == 0) {
         this.startTime = 0L;
      } else {
         this.startTime = startTime;
      }
      
      this.endTime = (seen & 32) != 0 ? endTime : 0L;
      
      if ((seen & 64) == 0) {
         this.actionUrl = "";
      } else {
         this.actionUrl = actionUrl;
      }
      
      if ((seen & 128) == 0) {
         this.type = "";
      } else {
         this.type = type;
      }
      
      if ((seen & 256) == 0) {
         this.status = "";
      } else {
         this.status = status;
      }
      
      if ((seen & 512) == 0) {
         this.countryCode = "";
      } else {
         this.countryCode = countryCode;
      }
      
      if ((seen & 1024) == 0) {
         this.languageCode = "";
      } else {
         this.languageCode = languageCode;
      }
   }
   
   /**
    * Assigns values exactly as given; only the five non-nullable strings are checked, so a null in
    * any of them throws here.
    */
   public Content(String id, String title, String text, String picture, long startTime, long endTime, String actionUrl, String type, String status, String countryCode, String languageCode) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      Intrinsics.checkNotNullParameter(languageCode, "languageCode");
      this.id = id;
      this.title = title;
      this.text = text;
      this.picture = picture;
      this.startTime = startTime;
      this.endTime = endTime;
      this.actionUrl = actionUrl;
      this.type = type;
      this.status = status;
      this.countryCode = countryCode;
      this.languageCode = languageCode;
   }
   
   // Each bit of mask selects the default value for the matching parameter.
   public Content(String id, String title, String text, String picture, long startTime, long endTime, String actionUrl, String type, String status, String countryCode, String languageCode, int mask, DefaultConstructorMarker marker) {
      // Bit positions follow the parameter order, from 1 for id up to 1024 for languageCode. Mask
      // 2047 replaces every argument with its default, while mask 0 would pass every argument
      // through unchanged.
      this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : text, (mask & 8) != 0 ? "" : picture,
            (mask & 16) != 0 ? 0L : startTime, (mask & 32) == 0 ? endTime : 0L, (mask & 64) != 0 ? "" : actionUrl,
            (mask & 128) != 0 ? "" : type, (mask & 256) != 0 ? "" : status, (mask & 512) != 0 ? "" : countryCode,
            (mask & 1024) == 0 ? languageCode : "");
   }
   
   // Server times are in seconds and are kept in milliseconds.
   public Content(Notification notification) {
      // Example: a start of 1,700,000,000 seconds becomes 1,700,000,000,000 ms. If the server
      // leaves id, type, status, countryCode or languageCode null, construction fails in the main
      // constructor's checks.
      this(notification.getId(), notification.getTitle(), notification.getText(), notification.getImageUrl(),
            notification.getStartDateTime() * TimeUnit.SECONDS.toMillis(1L),
            TimeUnit.SECONDS.toMillis(1L) * notification.getEndDateTme(), notification.getDeeplinkUrl(),
            notification.getType(), notification.getStatus(), notification.getCountryCode(),
            notification.getLanguageCode());
   }
   
   /**
    * Writes each field at its descriptor index, but skips a field that still holds its default (""
    * or 0) unless the format asks for defaults. deserialize restores skipped fields to the same
    * defaults through the seen mask, so a round trip gives back an equal Content. A null title,
    * text, picture or actionUrl differs from "" and is therefore written, as null.
    */
   public static final void writeSelf(Content self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.id, "")) {
         output.encodeStringElement(serialDesc, 0, self.id);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.title, "")) {
         output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.title);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.text, "")) {
         output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.text);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.picture, "")) {
         output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.picture);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 4) || self.startTime != 0L) {
         output.encodeLongElement(serialDesc, 4, self.startTime);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 5) || self.endTime != 0L) {
         output.encodeLongElement(serialDesc, 5, self.endTime);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.actionUrl, "")) {
         output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.actionUrl);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(self.type, "")) {
         output.encodeStringElement(serialDesc, 7, self.type);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(self.status, "")) {
         output.encodeStringElement(serialDesc, 8, self.status);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(self.countryCode, "")) {
         output.encodeStringElement(serialDesc, 9, self.countryCode);
      }
      
      if (output.shouldEncodeElementDefault(serialDesc, 10) || !Intrinsics.areEqual(self.languageCode, "")) {
         output.encodeStringElement(serialDesc, 10, self.languageCode);
      }
   }
   
   public final String getActionUrl() {
      return this.actionUrl;
   }
   
   public final String getCountryCode() {
      return this.countryCode;
   }
   
   /**
    * Classifies against the current clock on each call, so the result can change between calls. A
    * DROP status wins over any time check; otherwise the window includes both ends. Example: with
    * startTime 1000 and endTime 2000, now 999 gives NOT_YET, 1000 and 2000 give VALID, and 2001
    * gives EXPIRED.
    */
   public final DisplayStatus getDisplayStatus() {
      long now = System.currentTimeMillis();
      DisplayStatus displayStatus;
      if (Intrinsics.areEqual(this.status, "DROP")) {
         displayStatus = DisplayStatus.DROP;
      } else if (now < this.startTime) {
         displayStatus = DisplayStatus.NOT_YET;
      } else if (now <= this.endTime) {
         displayStatus = DisplayStatus.VALID;
      } else {
         displayStatus = DisplayStatus.EXPIRED;
      }
      
      return displayStatus;
   }
   
   public final String getId() {
      return this.id;
   }
   
   public final String getLanguageCode() {
      return this.languageCode;
   }
   
   // Next moment (today or tomorrow) at the start time's hour and minute, or 0 when it falls outside [startTime, endTime).
   public final long getNextScheduledTime() {
      long now = System.currentTimeMillis();
      Calendar next = Calendar.getInstance();
      Calendar start = Calendar.getInstance();
      start.setTimeInMillis(this.startTime);
      // Only hour and minute are changed; seconds and milliseconds keep the clock's values.
      int hour = start.get(Calendar.HOUR_OF_DAY);
      int minute = start.get(Calendar.MINUTE);
      next.set(Calendar.HOUR_OF_DAY, hour);
      next.set(Calendar.MINUTE, minute);
      // Example: a start time of day of 09:30 with the clock at 10:00 gives today 09:30, which is
      // not after now, so the candidate moves to tomorrow 09:30. With the clock at 08:00 it stays
      // today.
      if (next.getTimeInMillis() <= now) {
         next.add(Calendar.DAY_OF_MONTH, 1);
      }
      
      long startTime = this.startTime;
      long endTime = this.endTime;
      boolean inPeriod;
      // Unlike getDisplayStatus, a candidate equal to endTime counts as outside the window.
      // Example: if the window ends tomorrow at 09:00 and the candidate is tomorrow 09:30, the
      // method returns 0.
      if (startTime <= next.getTimeInMillis() && next.getTimeInMillis() < endTime) {
         inPeriod = true;
      } else {
         inPeriod = false;
      }
      
      if (inPeriod) {
         now = next.getTimeInMillis();
      } else {
         now = 0L;
      }
      
      return now;
   }
   
   public final String getPicture() {
      return this.picture;
   }
   
   public final String getText() {
      return this.text;
   }
   
   public final String getTitle() {
      return this.title;
   }
   
   /**
    * Any string other than exactly "EVENT" or "HINT", including "" and differently cased values,
    * maps to NEWS. InAppNotifier sends NEWS to the new-features channel.
    */
   public final ContentType getType() {
      ContentType contentType;
      if (Intrinsics.areEqual(this.type, "EVENT")) {
         contentType = ContentType.EVENT;
      } else if (Intrinsics.areEqual(this.type, "HINT")) {
         contentType = ContentType.HINT;
      } else {
         contentType = ContentType.NEWS;
      }
      
      return contentType;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Content)) {
         return false;
      } else {
         Content content = (Content)other;
         if (!Intrinsics.areEqual(this.id, content.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, content.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, content.text)) {
            return false;
         } else if (!Intrinsics.areEqual(this.picture, content.picture)) {
            return false;
         } else if (this.startTime != content.startTime) {
            return false;
         } else if (this.endTime != content.endTime) {
            return false;
         } else if (!Intrinsics.areEqual(this.actionUrl, content.actionUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, content.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, content.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.countryCode, content.countryCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.languageCode, content.languageCode)) {
            return false;
         } else {
            return true;
         }
      }
   }
   
   @Override
   public int hashCode() {
      int result = this.id.hashCode();
      String value = this.title;
      int fieldHash;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }
      
      result = (result * 31 + fieldHash) * 31;
      value = this.text;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }
      
      result = (result + fieldHash) * 31;
      value = this.picture;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }
      
      result = result + fieldHash;
      result = (result * 31 + Long.hashCode(this.startTime)) * 31 + Long.hashCode(this.endTime);
      value = this.actionUrl;
      fieldHash = 0;
      if (value != null) {
         fieldHash = value.hashCode();
      }
      
      return ((((result * 31 + fieldHash) * 31 + this.type.hashCode()) * 31 + this.status.hashCode()) * 31 + this.countryCode.hashCode()) * 31 + this.languageCode.hashCode();
   }
   
   @Override
   public String toString() {
      String id = this.id;
      String title = this.title;
      String text = this.text;
      String picture = this.picture;
      long startTime = this.startTime;
      long endTime = this.endTime;
      String actionUrl = this.actionUrl;
      String type = this.type;
      String status = this.status;
      String countryCode = this.countryCode;
      String languageCode = this.languageCode;
      StringBuilder builder = new StringBuilder();
      builder.append("Content(id=");
      builder.append(id);
      builder.append(", title=");
      builder.append(title);
      builder.append(", text=");
      builder.append(text);
      builder.append(", picture=");
      builder.append(picture);
      builder.append(", startTime=");
      builder.append(startTime);
      builder.append(", endTime=");
      builder.append(endTime);
      builder.append(", actionUrl=");
      builder.append(actionUrl);
      builder.append(", type=");
      builder.append(type);
      builder.append(", status=");
      builder.append(status);
      builder.append(", countryCode=");
      builder.append(countryCode);
      builder.append(", languageCode=");
      builder.append(languageCode);
      builder.append(')');
      return builder.toString();
   }
   
   /**
    * Derived from the type string by getType and never stored.
    */
   public enum ContentType {
      HINT,
      NEWS,
      EVENT
   }
   
   /**
    * Derived by getDisplayStatus from status and the current time and never stored.
    */
   public enum DisplayStatus {
      NOT_YET,
      VALID,
      EXPIRED,
      DROP
   }
   
   public static final class Companion {
      private Companion() {
      }
      
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
      
      /**
       * Returns the shared serializer that kotlinx.serialization uses for Content.
       */
      public final KSerializer<Content> serializer() {
         return ContentSerializer.INSTANCE;
      }
   }
   
   /**
    * Reads and writes Content as a structure of eleven elements whose indices match the presence
    * bits used by the serialization constructor and by writeSelf.
    */
   public static final class ContentSerializer implements GeneratedSerializer<Content> {
      public static final ContentSerializer INSTANCE = new ContentSerializer();
      public static final SerialDescriptor descriptor;
      
      static {
         // Each element is added as optional, so input may leave any of them out and deserialize
         // then fills defaults. The order of these calls fixes the element indices that
         // childSerializers, deserialize and writeSelf all rely on.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.bixby.settings.inappnoti.data.Content", INSTANCE, 11);
         serialDescriptor.addElement("id", true);
         serialDescriptor.addElement("title", true);
         serialDescriptor.addElement("text", true);
         serialDescriptor.addElement("picture", true);
         serialDescriptor.addElement("startTime", true);
         serialDescriptor.addElement("endTime", true);
         serialDescriptor.addElement("actionUrl", true);
         serialDescriptor.addElement("type", true);
         serialDescriptor.addElement("status", true);
         serialDescriptor.addElement("countryCode", true);
         serialDescriptor.addElement("languageCode", true);
         descriptor = serialDescriptor;
      }
      
      private ContentSerializer() {
      }
      
      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
      
      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
      
      @Override
      public KSerializer<?>[] childSerializers() {
         // Index i holds the serializer for element i. title, text, picture and actionUrl use
         // nullable string serializers, matching the nullable decoding in deserialize.
         KSerializer<?>[] serializers = new KSerializer[11];
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         serializers[0] = stringSerializer;
         serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[5] = serializers[4] = LongSerializer.INSTANCE;
         serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[7] = stringSerializer;
         serializers[8] = stringSerializer;
         serializers[9] = stringSerializer;
         serializers[10] = stringSerializer;
         return serializers;
      }
      
      @Override
      public Content deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         String id = null;
         String title;
         String text;
         String picture;
         long startTime;
         long endTime;
         String actionUrl;
         String type;
         String status;
         String countryCode;
         String languageCode;
         int seen;
         // A format that decodes sequentially supplies every element in index order, so all eleven
         // are read and seen is 2047. Otherwise elements are read in whatever order
         // decodeElementIndex returns them.
         if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            text = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            picture = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            startTime = compositeDecoder.decodeLongElement(serialDescriptor, 4);
            endTime = compositeDecoder.decodeLongElement(serialDescriptor, 5);
            actionUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            type = compositeDecoder.decodeStringElement(serialDescriptor, 7);
            status = compositeDecoder.decodeStringElement(serialDescriptor, 8);
            countryCode = compositeDecoder.decodeStringElement(serialDescriptor, 9);
            languageCode = compositeDecoder.decodeStringElement(serialDescriptor, 10);
            seen = 2047;
         } else {
            seen = 0;
            boolean decoding = true;
            title = null;
            text = null;
            picture = null;
            actionUrl = null;
            type = null;
            status = null;
            countryCode = null;
            languageCode = null;
            startTime = 0L;
            endTime = 0L;
            while (decoding) {
               // -1 signals the end of the structure, and an index outside 0–10 raises
               // UnknownFieldException. A repeated element overwrites the earlier value.
               int index = compositeDecoder.decodeElementIndex(serialDescriptor);
               switch (index) {
                  case -1:
                     decoding = false;
                     break;
                  case 0:
                     id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                     seen |= 1;
                     break;
                  case 1:
                     title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, title);
                     seen |= 2;
                     break;
                  case 2:
                     text = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, text);
                     seen |= 4;
                     break;
                  case 3:
                     picture = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, picture);
                     seen |= 8;
                     break;
                  case 4:
                     startTime = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                     seen |= 16;
                     break;
                  case 5:
                     endTime = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                     seen |= 32;
                     break;
                  case 6:
                     actionUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, actionUrl);
                     seen |= 64;
                     break;
                  case 7:
                     type = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                     seen |= 128;
                     break;
                  case 8:
                     status = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                     seen |= 256;
                     break;
                  case 9:
                     countryCode = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                     seen |= 512;
                     break;
                  case 10:
                     languageCode = compositeDecoder.decodeStringElement(serialDescriptor, 10);
                     seen |= 1024;
                     break;
                  default:
                     throw new UnknownFieldException(index);
               }
            }
         }
         
         // endStructure must follow the last element. The seen mask then tells the constructor
         // which locals to keep and which to replace with defaults, so locals that were never set
         // never reach the fields as null.
         compositeDecoder.endStructure(serialDescriptor);
         return new Content(seen, id, title, text, picture, startTime, endTime, actionUrl, type, status, countryCode, languageCode, (SerializationConstructorMarker)null);
      }
      
      @Override
      public void serialize(Encoder encoder, Content value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         Content.writeSelf(value, compositeEncoder, serialDescriptor);
         compositeEncoder.endStructure(serialDescriptor);
      }
   }
}
