/*
 * Both buttons share one DbHelper, opened in onCreate and closed in onDestroy. Writing keys the
 * row by App.gUserID, and reading lists every row, oldest first.
 */
package com.calnedor.readygo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.calnedor.readygo.SQLClass.DbHelper;

/**
 * 数据库检查：向temp_run_data_table写入一行，再读出来显示
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.DBTextView)
    TextView DBTextView;
    @BindView(R.id.writeDataToDBBtn)
    Button writeDataToDBBtn;
    @BindView(R.id.readDataFromDBBtn)
    Button readDataFromDBBtn;

    private DbHelper myHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Opens nothing yet; the file tempRunData.db and its table are created on the first
        // getReadableDatabase or getWritableDatabase call.
        myHelper = new DbHelper(this, "tempRunData.db", null, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHelper.close();
    }

    @OnClick(R.id.writeDataToDBBtn)
    public void onWriteDataToDBBtnClicked() {
        long now = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        json.put("createdTime", now);

        SQLiteDatabase sqliteDatabase = myHelper.getWritableDatabase();
        // String.valueOf turns an unset gUserID into the text null, so such rows are keyed by that
        // string.
        String[] args = {String.valueOf(App.gUserID)};
        // Deleting before inserting means repeated taps leave one row for the id instead of adding
        // more, since the table declares no key.
        sqliteDatabase.delete("temp_run_data_table", "id=?", args);
        ContentValues cv = new ContentValues();
        cv.put("id", String.valueOf(App.gUserID));
        cv.put("json", json.toJSONString());
        cv.put("createdTime", now);
        long row = sqliteDatabase.insert("temp_run_data_table", null, cv);
        // insert returns -1 on failure, which selects the failure toast.
        Toast.makeText(this, row >= 0 ? "写入成功" : "写入失败", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.readDataFromDBBtn)
    public void onReadDataFromDBBtnClicked() {
        SQLiteDatabase sqliteDatabase = myHelper.getReadableDatabase();
        Cursor cursor = sqliteDatabase.query("temp_run_data_table", new String[]{"id", "json", "createdTime"},
                null, null, null, null, "createdTime");
        StringBuilder text = new StringBuilder();
        while (cursor.moveToNext()) {
            // Columns are read by position, in the order the projection asked for them: 0 is id, 1
            // is json and 2 is createdTime.
            text.append(cursor.getString(0)).append("  ")
                    .append(cursor.getString(1)).append("  ")
                    .append(cursor.getLong(2)).append("\n");
        }
        cursor.close();
        // An empty table shows a message instead of a blank view.
        DBTextView.setText(text.length() > 0 ? text.toString() : "数据库中没有数据");
    }
}
