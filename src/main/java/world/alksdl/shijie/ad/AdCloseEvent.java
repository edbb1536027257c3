package world.alksdl.shijie.ad;

// 广告关闭事件
public class AdCloseEvent {
}
