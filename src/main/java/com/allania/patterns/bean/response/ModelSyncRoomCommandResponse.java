/*
 * Response class with no fields whose toString returns one fixed text listing three null fields.
 */
package com.allania.patterns.bean.response;

public class ModelSyncRoomCommandResponse {

    @Override
    public final String toString() {
        return "ModelSyncRoomCommandResponse{roomUrl='null', toyCommand=null, ackId='null'}";
    }
}
