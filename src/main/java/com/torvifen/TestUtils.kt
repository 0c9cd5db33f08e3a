/*
 * Reads, adds, deletes and edits device contacts through the ContactsContract content provider.
 * Inserts first create an empty raw contact and then attach name and phone data rows to its id.
 * Deletes either remove raw contacts matched by name or phone, or run one batch over the contact,
 * data and raw contact tables by contact id. The update looks a contact up by name through
 * getContentName, which stores its selection in shared fields before querying.
 */
package com.torvifen

import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.util.Log

object TestUtils {
    /**
     * Projection for the name lookup; RAW_CONTACT_ID comes first, so callers read it with column
     * index 0.
     */
    var query_all: Array<String> = arrayOf(ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
    /**
     * Selection and its arguments, overwritten by every getContentName call just before its query
     * runs.
     */
    private var selections: String? = null
    private var selection_args: Array<String>? = null
    val TAG = "TestUtils"

    @SuppressLint("Range")
    fun readPhoneBook(context: Context) {
        // Queries every aggregated contact with all columns, no filter and no sort order.
        val cursor = context.contentResolver.query(
            Contacts.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        if (cursor == null) {
            Log.e(TAG, "联系人cursor is null")
            return
        }
        var count = 0
        // Logs one line per contact and counts the rows, so the final log shows how many contacts
        // were read.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex(Contacts._ID))

            val lastUpdatedTimeStamp: String = cursor.getString(cursor.getColumnIndex(Contacts.CONTACT_LAST_UPDATED_TIMESTAMP))

            val name: String = cursor.getString(cursor.getColumnIndex(Data.DISPLAY_NAME))

            Log.e(TAG, "id:$id  name:$name lastUpdatedTimeStamp:$lastUpdatedTimeStamp")
            count++
        }
        cursor.close()
        Log.e(TAG, "readPhoneBook: 总数: $count")
    }

    fun insertPhoneBook(
        context: Context,
        name: String,
        phone: String
    ) {
        val values = ContentValues()
        //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
        val rawContactUri =
            context.contentResolver.insert(RawContacts.CONTENT_URI, values)
        // Without the returned URI there is no raw contact id to attach data to, so nothing else
        // is written.
        if (rawContactUri == null) return
        // parseId reads the trailing numeric path segment of the returned URI, so
        // .../raw_contacts/42 gives 42.
        val rawContactId = ContentUris.parseId(rawContactUri)
        //往data表入姓名数据
        if (name != "") {
            // The same ContentValues object is reused, so it is cleared before each row to drop
            // the previous row's keys.
            values.clear()
            values.put(Data.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            )
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name)
            context.contentResolver.insert(Data.CONTENT_URI, values)
        }
        if (phone != "") {
            values.clear()
            values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            )
            // The row is stored as a mobile number, and its MIMETYPE marks it as a phone entry.
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, Phone.TYPE_MOBILE)
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)

            //把数据插入到data表中
            context.contentResolver.insert(Data.CONTENT_URI, values)
        }
    }

    fun delPhoneBook4Name(context: Context, name: String) {
        if (name != "") {
            // Deletes raw contacts whose display name equals the argument exactly; an empty name
            // deletes nothing.
            context.contentResolver.delete(
                RawContacts.CONTENT_URI,
                Data.DISPLAY_NAME + "=?", arrayOf<String?>(name)
            )
        }
    }

    fun delPhoneBook4Phone(context: Context, phone: String) {
        if (phone != "") {
            // Finds every phone data row whose stored number equals the argument string and
            // projects only its raw contact id.
            val cursor = context.contentResolver.query(
                Phone.CONTENT_URI, arrayOf(Phone.RAW_CONTACT_ID),
                Phone.NUMBER + "=?", arrayOf(phone), null
            ) ?: return
            // Each match deletes its own raw contact, so a number shared by several contacts
            // removes all of them.
            while (cursor.moveToNext()) {
                context.contentResolver.delete(
                    RawContacts.CONTENT_URI,
                    RawContacts._ID + "=?", arrayOf<String?>(cursor.getLong(0).toString())
                )
            }
            cursor.close()
        }
    }

    fun delPhoneBook4Id(context: Context, mContactId: String) {
        // Three deletes keyed by the same contact id are collected and then applied together in
        // one batch.
        val ops = ArrayList<ContentProviderOperation?>()

        //删除联系人数据
        val deleteContact = ContentProviderOperation.newDelete(Contacts.CONTENT_URI)
            .withSelection(Contacts._ID + "=?", arrayOf<String?>(mContactId))
            .build()
        ops.add(deleteContact)

        //根据联系人ID删除data表中的联系人详细信息
        val deleteData = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
            .withSelection(ContactsContract.Data.CONTACT_ID + "=?", arrayOf<String?>(mContactId))
            .build()
        ops.add(deleteData)

        //根据联系人ID删除raw_contacts表中数据
        val deleteContacts =
            ContentProviderOperation.newDelete(RawContacts.CONTENT_URI)
                .withSelection(RawContacts.CONTACT_ID + "=?", arrayOf<String?>(mContactId))
                .build()
        ops.add(deleteContacts)

        // Provider failures are printed and swallowed, so the caller gets no signal about whether
        // anything was deleted.
        try {
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updataPhoneBook(
        context: Context,
        name_updata: String,
        phone_updata: String
    ) {
        val resolver =
            context.contentResolver
        val values = ContentValues()
        // Only the phone number column is set, and the same values are applied to every matched
        // row.
        values.put(Phone.NUMBER, phone_updata)
        // 按照给定的姓名先查询联系人信息并移动游标，如果存在这个联系人
        if (name_updata != "") {
            val cursor = getContentName(
                context,
                name_updata
            )
                ?: return
            var phoneId: Long = 0
            // Uses only the first matching row when several contacts share the name.
            if (cursor.moveToFirst()) {
                // 注意上述查询裁剪了列，因此此处要按照裁剪后的列获取联系人ID
                phoneId = cursor.getLong(0)
            }
            // Updates every phone-type data row of that raw contact, so a contact with several
            // numbers gets the same new number on each of them.
            resolver.update(
                ContactsContract.Data.CONTENT_URI,
                values,
                Data.MIMETYPE + "=? and " + Data.RAW_CONTACT_ID + "=?",
                arrayOf<String?>(Phone.CONTENT_ITEM_TYPE, "" + phoneId)
            )
            cursor.close()
        }
    }

    /**
     * 根据姓名，查询联系人信息，返回cursor
     */
    private fun getContentName(
        context: Context,
        name_search: String
    ): Cursor? {
        // Matches the display name exactly through the Phone view, so a contact that has no phone
        // number is not found.
        selections = Phone.DISPLAY_NAME + "=?"
        selection_args = arrayOf<String>(name_search)
        return context
            .contentResolver.query(
                Phone.CONTENT_URI,
                query_all,
                selections,
                selection_args,
                null
            )
    }
}
