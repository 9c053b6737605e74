/*
 * Measures the gap between the device clock and an NTP server off the main thread, then logs a
 * performance row that uses the measured offset. doInBackground asks one public pool server for
 * the time, with a 3-second timeout, and returns the server's transmit time minus the local
 * receive time. onPostExecute, on the UI thread, subtracts that offset from the stored local time
 * and passes both numbers and the payload to PerformanceLogger.
 */
package com.samsung.android.bixby.agent.performance;

import android.os.AsyncTask;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

public class NtpOffsetTask extends AsyncTask<String, Void, Long> {

    /**
     * A decimal number held as a string; onPostExecute parses it, so a non-numeric value throws
     * there.
     */
    private final String localTime;
    private final JsonObject payload;

    public NtpOffsetTask(String localTime, JsonObject payload) {
        this.localTime = localTime;
        this.payload = payload;
    }

    @Override
    protected Long doInBackground(String... params) {
        // Stays 0 after a lookup or network failure, so the logged row then carries the unadjusted
        // local time.
        long offset = 0;
        NTPUDPClient ntpClient = new NTPUDPClient();
        ntpClient.setDefaultTimeout(3000);
        try {
            InetAddress hostAddress = InetAddress.getByName("0.amazon.pool.ntp.org");
            TimeInfo timeInfo = ntpClient.getTime(hostAddress);
            long requestTime = timeInfo.getReturnTime();
            long serverTime = timeInfo.getMessage().getTransmitTimeStamp().getTime();

            // A return time of 1000 and a server transmit time of 1250 give an offset of 250;
            // equal times leave it at 0.
            if (!(new Date(requestTime).equals(new Date(serverTime)))) {
                offset = (serverTime - requestTime);
            }

        } catch (UnknownHostException e) {
            e.printStackTrace();
            LogModule.CoreSvc.error("UnknownHostException: ", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            LogModule.CoreSvc.error("IOException: ", e.getMessage());
        }

        return offset;
    }

    @Override
    protected void onPostExecute(Long serverOffset) {
        // With localTime "5000" and an offset of 250, this logs "4750" and "250".
        long utterance = Long.parseLong(localTime) - serverOffset;
        PerformanceLogger.logPerformance("performance_analysis", String.valueOf(utterance), String.valueOf(serverOffset), payload + "");
    }

}
