// Stand-in for Realm (io.realm, 0.8x API): an in-memory object store written from the app's calls.
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Names the store a Realm works on: the file the real Realm would keep in the app's files folder.
 * Realms built from configurations with the same path share their objects.
 */
public class RealmConfiguration {

    final String path;

    private RealmConfiguration(Builder builder) {
        path = new File(builder.folder, builder.name).getPath();
    }

    public static class Builder {
        private final File folder;
        private String name = "default.realm";

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            folder = context.getFilesDir();
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        // The store lives in memory only, so there is no stored schema to version or migrate.
        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
