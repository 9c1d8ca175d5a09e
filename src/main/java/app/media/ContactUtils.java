package app.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.quaredex.http.bean.PhoneDto;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {

    /**
     * Every phone number in the address book with its contact's name, digits only (spaces and
     * dashes removed). Empty without contacts permission.
     */
    public static List<PhoneDto> readContacts(Context context) {
        List<PhoneDto> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                number = number.replace(" ", "").replace("-", "");
                list.add(new PhoneDto(name, number));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return list;
    }
}
