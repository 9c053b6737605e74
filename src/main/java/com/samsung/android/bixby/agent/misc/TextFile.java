/*
 * Wraps a file whose contents pass through a PathResolver under a key alias when written and when
 * read. write creates the file if needed and stores codec.resolveAlternate(key, text). read loads
 * the whole file and returns codec.resolve(key, stored text).
 */
package com.samsung.android.bixby.agent.misc;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.helpers.BixbyFileHelper;
import com.samsung.android.bixby.agent.resolver.PathResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class TextFile {
    private final File file;
    private final PathResolver codec;
    private final String key;

    public TextFile(String fileName, PathResolver codec, String keyAlias) {
        this(new File(fileName), codec, keyAlias);
    }

    public TextFile(File file, PathResolver codec, String keyAlias) {
        this.file = file;
        this.codec = codec;
        this.key = keyAlias;
    }

    /**
     * A failed creation is only logged and the File is returned either way, so the result does not
     * show whether the file exists; createNewFile does not create missing parent directories.
     */
    public File getOrCreateFile() {
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                LogModule.CoreSvc.errorWithThrowable("TextFile", "failed", e);
            }
        }
        return file;
    }

    public boolean delete() {
        LogModule.CoreSvc.debug("TextFile", "Delete " + file.getAbsolutePath());
        // An absent file returns false without calling delete, though the debug log is written
        // first.
        return exists() && file.delete();
    }

    public boolean exists() {
        return file.exists();
    }

    public final File getFile() {
        return file;
    }

    public String read() throws IOException {
        String cipherText;
        // Everything from the first ? in the absolute path is cut off before opening, so
        // "/data/a.txt?v=1" reads "/data/a.txt"; try-with-resources closes the stream.
        try(FileInputStream fileInputStream = new FileInputStream(new File(file.getAbsolutePath().split("\\?")[0]))) {
            cipherText = BixbyFileHelper.readAllText(fileInputStream);
        }
        return codec.resolve(key, cipherText);
    }

    public void write(String text) throws IOException {
        // Makes sure the file exists before writeText is called.
        getOrCreateFile();
        BixbyFileHelper.writeText(file, codec.resolveAlternate(key, text));
    }

    @Override public String toString() {
        return super.toString();
    }
}
