/*
 * Gson target for the integrity response. The list sits under "item_integrity_list", and each
 * entry's fields map by their own names, such as update_required. Absent keys leave false or null,
 * including the list itself.
 */
package com.example.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server's answer to an integrity check. */
public class IntegrityRP {
    @SerializedName("item_integrity_list")
    private List<ItemIntegrity> itemIntegrityList;

    public List<ItemIntegrity> getItemIntegrityList() {
        return itemIntegrityList;
    }

    public static class ItemIntegrity {
        private boolean valid;
        private boolean update_required;
        private String status;
        private String message;

        public boolean isValid() {
            return valid;
        }

        public boolean isUpdate_required() {
            return update_required;
        }

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
