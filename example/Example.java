/*
 * Runs every client-service query once with the command-line values and prints each call with its
 * result as JSON. The queries run in a fixed order. If one throws, the ones after it never run.
 */
import com.alibaba.fastjson.JSON;
import com.huawei.cloudsop.snb.business.service.FtpClientService;
import com.huawei.cloudsop.snb.business.service.KafkaClientService;
import com.huawei.cloudsop.snb.business.service.RestfulClientService;
import com.huawei.cloudsop.snb.business.service.SyslogClientService;
import com.huawei.cloudsop.snb.business.service.WebsocketClientService;

/**
 * Calls each configuration query against the config service at rest.base.url (default
 * http://localhost:8080) and prints the results. Arguments: ftpChannelId businessType kafkaTopic.
 */
public class Example {
    public static void main(String[] args) {
        // All three arguments are read up front, so with fewer than three, main throws
        // ArrayIndexOutOfBoundsException before any query is made.
        String channelId = args[0];
        String businessType = args[1];
        String topic = args[2];
        print("FtpClientService.isChannelEnable(" + channelId + ", " + businessType + ")",
                FtpClientService.isChannelEnable(channelId, businessType));
        print("FtpClientService.getAllEnabledChannel(" + businessType + ")",
                FtpClientService.getAllEnabledChannel(businessType));
        print("KafkaClientService.getInstanceListByTopic(" + topic + ")",
                KafkaClientService.getInstanceListByTopic(topic));
        print("KafkaClientService.getInstanceConfigByTopic(" + topic + ")",
                KafkaClientService.getInstanceConfigByTopic(topic));
        print("RestfulClientService.getRestfulConfiguration()", RestfulClientService.getRestfulConfiguration());
        print("SyslogClientService.getSyslogConfiguration()", SyslogClientService.getSyslogConfiguration());
        print("WebsocketClientService.getWebSocketConfiguration()",
                WebsocketClientService.getWebSocketConfiguration());
    }

    /**
     * JSON.toJSONString prints a null result as null and a list as a JSON array, so an empty
     * answer shows as [] and is easy to tell apart from a missing one.
     */
    private static void print(String call, Object result) {
        System.out.println(call + " = " + JSON.toJSONString(result));
    }
}
