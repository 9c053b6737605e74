/*
 * Maps a numeric sync type code to the composer that builds that type's upload. Types 4 and 7 come
 * from provider singletons, the others are constructed fresh, and an unknown code throws
 * IllegalArgumentException.
 */
package app.sync.json;

public class SyncActionFactory {

	public static JsonComposer createAction(int type) {
		JsonComposer action = null;
		switch(type) {
		case 1:
			action = new AppJsonComposer();
			break;
		case 3:
			action = new ContactJsonComposer();
			break;
		case 4:
			// Type 4 matches the sync-status id 4 used when composing my-place payloads.
			action = sync.providers.MyPlaceSyncProvider.getInstance().createHandler();
			break;
		case 5:
			action = new QuickCommandJsonComposer();
			break;
		case 6:
			action = new WakeUpJsonComposer();
			break;
		case 7:
			action = sync.providers.DeliveryAddressSyncProvider.getInstance().createHandler();
			break;
		case 8:
			action = new RoutineJsonComposer();
			break;
		case 50:
			action = new FileJsonComposer();
			break;
		case 51:
			action = new ShareViaJsonComposer();
			break;
		case 52:
			action = new ProfileJsonComposer();
			break;
		default:
			throw new IllegalArgumentException("Unsupported sync action");
		}
		return action;
	}
}
