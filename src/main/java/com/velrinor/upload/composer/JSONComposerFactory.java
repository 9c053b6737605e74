/*
 * Maps an integer sync data type to the composer that builds that type's upload JSON. Most cases
 * create a new composer on each call, while types 7 and 4 return the composer held by a
 * configuration singleton.
 */
package com.velrinor.upload.composer;

import com.velrinor.upload.configure.DeliveryAddressConfigure;
import com.velrinor.upload.configure.MyPlaceConfigure;

/*
 * This class is implemented to provide the JSON composer for each Sync Action
 */
public class JSONComposerFactory {

	public static IJSONComposer getComposer(int dataType) {

		switch( dataType ) {

		case 1:
			return new AppJSONComposer();

		case 3:
			return new ContactsJSONComposer();
			
		case 7:
			return DeliveryAddressConfigure.getInstance().getJsonComposer();
			
		case 4:
			return MyPlaceConfigure.getInstance().getJsonComposer();
			
		case 10:
			return new AppFunctionJsonComposer();

		case 50:
			return new FileJSONComposer();

		case 6:
			return new WakeupWordJSONComposer();

		case 5:
			return new QuickCommandJsonComposer();
		
		case 51:
			return new ShareViaJsonComposer();

        case 52:
            return new ProfileJsonComposer();

		case 8:
			return new BixbyRoutinesJsonComposer();

		case 9:
			return new BixbyModeJsonComposer();
			
		case 11:
			return new MediaJsonComposer();

		// Any number without a case, such as 0 or 2, fails at once with IllegalArgumentException
		// instead of returning null.
		default:
			throw new IllegalArgumentException("Unsupported sync action");
		}
	}


}
