/*
 * Holds Room auto-migration specs. The nested spec tells Room that a BzzIMMessageEntity column was
 * renamed, so its data is kept rather than dropped and re-added.
 */
package com.cylalia.buzzee.common.db.room;

import androidx.room.RenameColumn;
import androidx.room.migration.AutoMigrationSpec;

public class DbAutoMigration {

    @RenameColumn(tableName = "BzzIMMessageEntity", fromColumnName = "interactivelLikeElem", toColumnName = "interactiveLikeElem")
    public static class AutoMigrationSpec_1_2 implements AutoMigrationSpec {

    }
}
