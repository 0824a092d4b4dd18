// Stand-in for the ad SDK's rewarded-ad cache: the ad network can't be had here, so each next slot is a fresh request id for the app's reward code id.
package ad.core;

import com.selrinia.aprilIdiom.dto.ATAdCacheInfoModel;
import com.selrinia.base.AppConstants;

import java.util.UUID;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public ATAdCacheInfoModel nextCacheInfo() {
        return new ATAdCacheInfoModel(UUID.randomUUID().toString(), AppConstants.getInstance().getAD_CODE_ID_REWARD());
    }
}
