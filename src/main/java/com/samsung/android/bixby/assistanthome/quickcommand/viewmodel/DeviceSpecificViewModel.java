/*
 * Fetches quick commands from a repository for one device type and locale and republishes them as
 * groups: one QuickCommandGroup for each distinct quick command name, holding all of its command
 * strings. loadData2 sets the repository query and passes onQuickCommandsChanged to the
 * getQuickCommands result; the value it gets back is kept in disposables so that onCleared
 * releases it. onQuickCommandsChanged does the grouping and posts the groups to LiveData.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.assistanthome.quickcommand.model.QuickCommandGroup;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceSpecificViewModel extends AndroidViewModel {
    private final MutableLiveData<List<QuickCommandGroup>> deviceSpecificLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final QuickCommandRepository repository;

    public DeviceSpecificViewModel(Application app) {
        super(app);
        repository = RepositoryAccessor.getRepository();
    }

    /**
     * A null input posts an empty list, not null. The first entry for a name creates the group and
     * takes its timestamp and unique id; later entries only add their command. Example: (A,x),
     * (B,y), (A,z) give group A with [x, z] and group B with [y].
     */
    private void onQuickCommandsChanged(final List<QuickCommand> quickCommands) {
        List<QuickCommandGroup> items = new ArrayList<>();
        if (quickCommands == null) {
            LogModule.AssiHome.info("QuickCommandDeviceSpecificViewModel",
                    "onChanged(), quickCommands is null");
        } else {
            Map<String, QuickCommandGroup> hashMap = new HashMap<>();
            LogModule.AssiHome.info("QuickCommandDeviceSpecificViewModel",
                    "onChanged(), quickCommands size : " + quickCommands.size());

            for (QuickCommand command : quickCommands) {
                // Every stored group got its commands list through setCommands, which never leaves
                // it null, so add works here.
                if (hashMap.containsKey(command.getQuickCommand())) {
                    QuickCommandGroup group = hashMap.get(command.getQuickCommand());
                    if (group != null) {
                        group.getCommands().add(command.getCommand());
                        hashMap.put(command.getQuickCommand(), group);
                    }
                } else {
                    QuickCommandGroup group = new QuickCommandGroup();
                    group.setQuickCommandName(command.getQuickCommand());
                    group.setTimestamp(command.getTimestamp());
                    group.setUniqueId(command.getUniqueId());

                    List<String> myList = new ArrayList<String>();
                    myList.add(command.getCommand());
                    group.setCommands(myList);

                    hashMap.put(command.getQuickCommand(), group);
                }
            }

            // HashMap iteration order is unspecified, so the groups come out in no particular
            // order, not in input order.
            hashMap.forEach((str, group) -> items.add(group));
        }

        // postValue lets this be called from a thread other than the main thread.
        deviceSpecificLiveData.postValue(items);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Disposing releases every subscription that loadData2 added.
        disposables.dispose();
    }

    public LiveData<List<QuickCommandGroup>> getDeviceSpecificLiveData() { return deviceSpecificLiveData; }

    /**
     * The query is set before getQuickCommands is called so that the call sees the new values;
     * setQuery takes the device type first and the locale second, the reverse of this method's
     * parameters.
     */
    public void loadData2(String currentLocale, String currentDeviceType) {
        LogModule.AssiHome.info("QuickCommandDeviceSpecificViewModel",
                "loadData() + locale = " + currentLocale + ", deviceType = " + currentDeviceType );

        repository.setQuery(currentDeviceType, currentLocale);
        disposables.add(
                repository.getQuickCommands().b(this::onQuickCommandsChanged)
        );
    }
}
