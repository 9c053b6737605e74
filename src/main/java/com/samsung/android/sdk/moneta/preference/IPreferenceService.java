/*
 * Defines a Binder IPC contract for asking a service for lists of contact persons, with results
 * delivered asynchronously to an IPersonListResponse callback rather than in a reply parcel.
 * Callers turn an IBinder into this interface with Stub.asInterface, which returns the in-process
 * object directly or wraps a remote binder in a Proxy. Each Proxy method writes the interface
 * token and its arguments into a Parcel and sends a one-way transaction. On the service side,
 * Stub.onTransact checks the token, reads the arguments in the same order and calls the method the
 * service implements.
 */
package com.samsung.android.sdk.moneta.preference;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.sdk.moneta.preference.response.IPersonListResponse;

public interface IPreferenceService extends IInterface {
   /**
    * Every Proxy call writes this descriptor as its interface token and the Stub checks it, so
    * both sides must use the exact same string or enforceInterface rejects the call with a
    * SecurityException.
    */
   String DESCRIPTOR = "com.samsung.android.sdk.moneta.preference.IPreferenceService";

   void getFrequentContactPerson(long startTime, long endTime, int count, IPersonListResponse response) throws RemoteException;

   void getFrequentContactPersonByPreferenceLevel(int preferenceLevel, IPersonListResponse response) throws RemoteException;

   void getMostContactPerson(long startTime, long endTime, int count, IPersonListResponse response) throws RemoteException;

   void getRecentContactPerson(IPersonListResponse response) throws RemoteException;

   public abstract static class Stub extends Binder implements IPreferenceService {
      /**
       * These codes do not follow declaration order (getMostContactPerson is 1), and the Proxy and
       * onTransact use the same number literals, so a code must be changed on both sides together.
       */
      static final int TRANSACTION_getFrequentContactPerson = 2;
      static final int TRANSACTION_getFrequentContactPersonByPreferenceLevel = 4;
      static final int TRANSACTION_getMostContactPerson = 1;
      static final int TRANSACTION_getRecentContactPerson = 3;

      public Stub() {
         // Registering this object lets queryLocalInterface on it return the Stub itself, which is
         // how asInterface recognises a same-process caller.
         this.attachInterface(this, "com.samsung.android.sdk.moneta.preference.IPreferenceService");
      }

      /**
       * A null binder gives null, a binder owned by this process gives the Stub with no
       * marshalling, and any other binder is wrapped in a new Proxy.
       */
      public static IPreferenceService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.sdk.moneta.preference.IPreferenceService");
            return localInterface != null && localInterface instanceof IPreferenceService ? (IPreferenceService)localInterface : new Stub.Proxy(binder);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Only user call codes (FIRST_CALL_TRANSACTION through LAST_CALL_TRANSACTION) carry a
         // token, so system codes such as INTERFACE_TRANSACTION skip the check.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.samsung.android.sdk.moneta.preference.IPreferenceService");
         }

         // Answers a descriptor query by writing the descriptor
         // into the reply.
         if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.samsung.android.sdk.moneta.preference.IPreferenceService");
            return true;
         } else {
            long startTime;
            long endTime;
            int count;
            // Each case reads fields in exactly the order the matching Proxy wrote them, for
            // example two longs, an int, then the callback binder for code 1, so reordering on one
            // side misreads the other. Nothing is written to reply, because results travel through
            // the callback.
            switch(code) {
            case 1:
               startTime = data.readLong();
               endTime = data.readLong();
               count = data.readInt();
               this.getMostContactPerson(startTime, endTime, count, IPersonListResponse.Stub.asInterface(data.readStrongBinder()));
               return true;
            case 2:
               startTime = data.readLong();
               endTime = data.readLong();
               count = data.readInt();
               this.getFrequentContactPerson(startTime, endTime, count, IPersonListResponse.Stub.asInterface(data.readStrongBinder()));
               return true;
            case 3:
               this.getRecentContactPerson(IPersonListResponse.Stub.asInterface(data.readStrongBinder()));
               return true;
            case 4:
               this.getFrequentContactPersonByPreferenceLevel(data.readInt(), IPersonListResponse.Stub.asInterface(data.readStrongBinder()));
               return true;
            default:
               // Unrecognised codes fall back to Binder, which handles system transactions such as
               // ping or dump and otherwise returns false.
               return super.onTransact(code, data, reply, flags);
            }
         }
      }

      public static class Proxy implements IPreferenceService {
         /**
          * Binder of the remote service that every transaction is sent through.
          */
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public void getFrequentContactPerson(long startTime, long endTime, int count, IPersonListResponse response) throws RemoteException {
            // The Parcel comes from a shared pool, and the finally block returns it even when
            // transact throws.
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.samsung.android.sdk.moneta.preference.IPreferenceService");
               data.writeLong(startTime);
               data.writeLong(endTime);
               data.writeInt(count);
               data.writeStrongInterface(response);
               // Flag 1 is FLAG_ONEWAY, so transact returns without waiting for the service and
               // the reply parcel is null; results and any failure on the service side reach the
               // caller only through the response callback.
               this.mRemote.transact(2, data, (Parcel)null, 1);
            } finally {
               data.recycle();
            }
         }

         public void getFrequentContactPersonByPreferenceLevel(int preferenceLevel, IPersonListResponse response) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.samsung.android.sdk.moneta.preference.IPreferenceService");
               data.writeInt(preferenceLevel);
               data.writeStrongInterface(response);
               this.mRemote.transact(4, data, (Parcel)null, 1);
            } finally {
               data.recycle();
            }
         }

         /**
          * Not declared by the interface; it reports the same descriptor the calls use as their
          * token.
          */
         public String getInterfaceDescriptor() {
            return "com.samsung.android.sdk.moneta.preference.IPreferenceService";
         }

         public void getMostContactPerson(long startTime, long endTime, int count, IPersonListResponse response) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.samsung.android.sdk.moneta.preference.IPreferenceService");
               data.writeLong(startTime);
               data.writeLong(endTime);
               data.writeInt(count);
               data.writeStrongInterface(response);
               this.mRemote.transact(1, data, (Parcel)null, 1);
            } finally {
               data.recycle();
            }
         }

         public void getRecentContactPerson(IPersonListResponse response) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.samsung.android.sdk.moneta.preference.IPreferenceService");
               data.writeStrongInterface(response);
               this.mRemote.transact(3, data, (Parcel)null, 1);
            } finally {
               data.recycle();
            }
         }
      }
   }

   public static class Default implements IPreferenceService {
      public IBinder asBinder() {
         return null;
      }

      public void getFrequentContactPerson(long startTime, long endTime, int count, IPersonListResponse response) {
      }

      public void getFrequentContactPersonByPreferenceLevel(int preferenceLevel, IPersonListResponse response) {
      }

      public void getMostContactPerson(long startTime, long endTime, int count, IPersonListResponse response) {
      }

      public void getRecentContactPerson(IPersonListResponse response) {
      }
   }
}
