// Stands in for the backend's message endpoints (ui/im): the student's notification list.
package stubserver.routes;

import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.util.*;

public class MessageRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        // BasePageRequest {personId, pageIndex, pageSize} -> the student's messages, newest first, one page
        s.post("/MD/MessageInfo/GetMessageList", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : StubServer.rows("messages"))
                if (m.get("personId").getAsString().equals(req.str("personId"))) {
                    JsonObject out = m.deepCopy();
                    out.remove("personId");
                    mine.add(out);
                }
            mine.sort(Comparator.comparing((JsonObject m) -> m.get("sendTime").getAsString()).reversed());
            return StubServer.ok(StubServer.page(mine, req.num("pageIndex", 1), req.num("pageSize", 15)));
        });
    }
}
