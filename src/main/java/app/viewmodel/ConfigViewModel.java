/*
 * At construction, puts the client configuration's support URL into the inherited errorMessage
 * event LiveData, or null when no configuration is available.
 */
package app.viewmodel;

import android.app.Application;

import app.data.model.ClientConfigurationModel;

import ir.belvivia.clive.utils.ConfigUtils;

import app.livedata.MutableEventLiveData;

import org.jetbrains.annotations.NotNull;

public final class ConfigViewModel extends BaseMessageViewModel {
    public ConfigViewModel(@NotNull Application applicationContext) {
        super(applicationContext);

        MutableEventLiveData<String> supportUrl2 = this.errorMessage;

        ClientConfigurationModel config = ConfigUtils.INSTANCE.getClientConfiguration();
        supportUrl2.setValue((config != null) ? config.supportUrl : null);
    }
}
