package apk.channel;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * 读取安装包中的渠道号。
 * The packaging step writes the channel name as the APK's zip archive comment (the comment of the
 * end-of-central-directory record, e.g. {@code zip -z app.apk <<< huawei}); the whole comment,
 * trimmed, is the channel.
 */
public final class ChannelReader {

    /**
     * Null when the file can't be read as a zip or carries no comment.
     */
    public static ChannelInfo parse(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            if (comment == null || comment.trim().isEmpty()) {
                return null;
            }
            return new ChannelInfo(comment.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
