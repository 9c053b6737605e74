package com.samsung.android.bixby.analyzer;

import java.util.List;

abstract public interface LatencyDao {
    /**
     * 엔트리를 DB에 넣는다.
     */
    void insert(BixbyLatency latency);
    /**
     * DB에 엔트리가 100개를 넘으면 업로드되지 않은 가장 오래된 엔트리를 지운 뒤 새 엔트리를 넣는다.
     */
    void insertWithLimit(BixbyLatency latency);
    /**
     * 주어진 업로드 상태인 엔트리 중 가장 오래된 것을 최대 1개 가져온다.
     */
    List<BixbyLatency> findOldest(boolean isUpload);
    /**
     * 주어진 업로드 상태인 엔트리 중 가장 최신의 것을 최대 1개 가져온다.
     */
    List<BixbyLatency> findNewest(boolean isUpload);
    /**
     * 가장 최신의 latency 정보를 가져오고 전송했다고 기록한다.
     */
    String takeLatestInfo();
    void deleteById(int id);
    int count();
    /**
     * Returns the number of rows changed: 0 when no row has that id, otherwise 1, since id is the
     * primary key.
     */
    int updateUploadStatus(int id, boolean isUpload);

    final class DaoHelpers {
        /**
         * DB에 엔트리가 100개를 넘으면 업로드되지 않은 가장 오래된 엔트리를 지운 뒤 새 엔트리를 넣는다.
         */
        public static void insertWithLimit(LatencyDao dao, BixbyLatency latency) {
            // Example: at 100 rows nothing is deleted and the insert makes 101; at 101 one row is
            // removed first, keeping 101. Uploaded rows are never removed here.
            if (dao.count() > 100) {
                List<BixbyLatency> latencyInfoList = dao.findOldest(false);
                if (latencyInfoList.size() > 0) {
                    dao.deleteById(latencyInfoList.get(0).getId());
                }
            }
            dao.insert(latency);
        }
        /**
         * 가장 최신의 latency 정보를 가져오고 전송했다고 기록한다.
         */
        public static String takeLatestInfo(LatencyDao dao) {
            // Returns an empty string when no row is pending upload; the row is only marked, never
            // deleted.
            List<BixbyLatency> latency = dao.findNewest(false);
            if (latency.size() > 0) {
                dao.updateUploadStatus(latency.get(0).getId(), true);
                return latency.get(0).getLatencyInfo();
            }
            return "";
        }
    }
}
