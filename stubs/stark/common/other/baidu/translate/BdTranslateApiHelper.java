// Stand-in for the maker's framework (stark.common.other.baidu.translate.BdTranslateApiHelper): a client of a
// translation server that can't be had; it holds the API service it is built on.
package stark.common.other.baidu.translate;

import net.ApiService;

public class BdTranslateApiHelper {

    private final ApiService apiService;

    public BdTranslateApiHelper(ApiService apiService) {
        this.apiService = apiService;
    }
}
