/*
 * Wraps a file whose name starts with a numeric generation time followed by ".arpa", and installs
 * it into a directory under a given name. The constructor parses that time from the file name.
 * compareTo and isNewerThan order files by it, and isNewerThan checks it against a version that
 * PdssFileUtils parses from the target directory. installArpa first backs up any existing target
 * as "org_" plus its name. It then copies the file over the target and creates an empty
 * "<genTime>.version.arpa" marker. On success it deletes other marker files; on failure it renames
 * the backup back.
 */
package com.samsung.pds.arpa;

import com.samsung.pds.cache.PdssFileUtils;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.LogHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Stream;

public class ArpaFile implements Comparable<ArpaFile> {
    private File arpaFile;
    /**
     * Stays 0 when the file name has no numeric prefix that can be parsed.
     */
    private long genTime = 0;
    private Locale locale;

    public ArpaFile(File file, Locale locale) {
        this.locale = locale;
        this.arpaFile = file;

        try {
            String name = file.getName();
            // The name must contain ".arpa"; otherwise indexOf gives -1, and substring throws
            // StringIndexOutOfBoundsException, which escapes the constructor.
            int version_end = name.indexOf(".arpa");
            // For example, "12345.arpa" has ".arpa" at index 5, so substring(0, 5) gives "12345"
            // and genTime becomes 12345.
            genTime = Long.parseLong(name.substring(0, version_end));
        } catch (NumberFormatException nfEx) {
            // A non-numeric prefix is only logged, so genTime keeps 0 and the file sorts before
            // any file with a positive time.
            LogHelper.error("Pdss", "Pdss gotNumberFormatException :: " + nfEx.getMessage());
        }
    }

    @Override
    public int compareTo(ArpaFile another) {
        // Orders files from oldest to newest generation time; equal times compare as 0.
        return Long.compare(getGenTime(), another.getGenTime());
    }

    public long getGenTime() {
        return genTime;
    }

    public boolean isNewerThan(Path pdssDirPath) {
        long storedGenTime = PdssFileUtils.parseVersion(pdssDirPath);
        // The comparison is strict, so a file whose time equals the stored version does not count
        // as newer.
        return getGenTime() > storedGenTime;
    }

    public boolean installArpa(Path pdssPath, String pdssName) {
        // If the source file is gone, nothing in the directory is touched.
        boolean res = arpaExists();
        if(!res) {
            return false;
        }
        String orgPdssName = "org_"+pdssName;
        File target = new File(pdssPath+"/"+pdssName);
        File orgBak = new File(pdssPath+"/"+orgPdssName);
        // For genTime 12345 this gives "12345.version.arpa", the one marker that the cleanup below
        // keeps.
        String pdssVerName = getGenTime() + ".version.arpa";

        // The result of renameTo is not checked, so a failed backup leaves nothing to restore in
        // the rollback branch.
        if(target.exists()) {
            // rename target.bin to org_target.bin (backup)
            target.renameTo(orgBak);
        }

        boolean copyRes = FileUtil.copyFile(arpaFile, target);

        LogHelper.error("Pdss", "copy result :: " + copyRes);


        if(copyRes) {
            // add new version container
            try {
                File pdssVersion = new File(pdssPath.toString(), pdssVerName);
                // createNewFile returns false if the marker already exists, which makes res false
                // and sends a successful copy down the rollback branch.
                res = pdssVersion.createNewFile();
            } catch (IOException io) {
                LogHelper.error("Pdss", "can not create arpa version file");
                res = false;
            }
        } else {
            res = false;
        }

        // Only reached when both the copy and the marker creation succeeded.
        if(res) {
            // delete all version files, except this one
            Optional.ofNullable(PdssFileUtils.listArpaFiles(pdssPath))
                    .ifPresent(setFiles -> Stream.of(setFiles)
                            .parallel().forEach(file -> {
                                String name = file.getName();
                                // Deletes only names ending in "version.arpa", other than the
                                // installed file and the new marker, so older markers go and the
                                // arpa files stay.
                                if (!pdssName.equals(name) && !pdssVerName.equals(name) && name.endsWith("version.arpa")) {
                                    LogHelper.error("Pdss", "DELETE >> " + file);
                                    file.delete();
                                }
                            }));
        } else {
            // rollback to original version pdss.bin in this case
            orgBak.renameTo(target);
            // This branch also runs when the copy worked but the marker could not be created.
            LogHelper.error("Pdss", "copy failed, rollback");
        }

        return res;
    }

    public boolean arpaExists() {
        return arpaFile.exists();
    }

    @Override
    public String toString() {
        return "Pdss{" +
                "arpa=" + arpaFile +
                ", gentime=" + genTime +
                '}';
    }
}
