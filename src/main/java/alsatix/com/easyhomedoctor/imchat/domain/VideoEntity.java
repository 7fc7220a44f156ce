/*
 * Plain record with public fields for one video: duration, size, ID, title and file path.
 */
package alsatix.com.easyhomedoctor.imchat.domain;

public class VideoEntity {
    public int duration;
    public int size;
    public int ID;
    public String title;
    public String filePath;
}
