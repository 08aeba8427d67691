/*
 * Reads a numeric type_id string from the launching intent and opens HomeActivity with it as the
 * TypeId extra when it equals 1. The activity finishes itself in every case.
 */
package net.talladex.carrier.firebase;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.talladex.carrier.ui.home.HomeActivity;

public final class NotificationHandlerActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String string = extras != null ? extras.getString("type_id") : null;
        // An absent extra or a null bundle gives -1, while a non-numeric string makes parseInt
        // throw NumberFormatException.
        int identifier = string != null ? Integer.parseInt(string) : -1;

        if (identifier != -1) {
            // Only type 1 opens HomeActivity. Other types finish without opening anything.
            if (identifier != 1) {
                finish();
                return;
            }
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("TypeId", identifier);
            startActivity(intent);
            finish();
            return;
        }
        finish();
    }
}
