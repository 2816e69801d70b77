// Stand-in for the maker's framework (stark.common.basic.media.bean.AudioBean): one audio row of the media store.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    public AudioBean(String name, String path, long dateModified, long size, String uri) {
        super(name, path, dateModified, size, uri);
    }
}
