package com.hh.cmzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.constant.SatelliteTypeEnum;
import com.hh.cmzq.ui.fragment.HomeFragment;
import com.hh.cmzq.ui.fragment.MineFragment;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /** The map the activity's MapView holds, once its base layers (road last) are on it. */
    private static MapboxMap mapOf(MainActivity main) {
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) main.findViewById(R.id.id_map_view)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null && map[0].getLayer("road_layer") != null);
        return map[0];
    }

    private static boolean shows(MapboxMap map, SatelliteTypeEnum type) {
        Layer layer = map.getLayer(type.getLayerId());
        return layer != null && map.getSource(type.getSourceId()) != null && !layer.toString().contains("visibility=none");
    }

    private static Object page(MainActivity main) {
        await(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.mHomeFrame);
    }

    @Test
    public void mapTabsLayerChoiceAndShare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapboxMap map = mapOf(main);
        assertTrue(shows(map, SatelliteTypeEnum.TIANDITU));
        assertNotNull(map.getLayer("digital_layer"));
        assertTrue(page(main) instanceof HomeFragment);
        main.findViewById(R.id.mRbMine).performClick();
        assertTrue(page(main) instanceof MineFragment);
        main.findViewById(R.id.mRbHome).performClick();
        assertTrue(page(main) instanceof HomeFragment);

        main.findViewById(R.id.mTvHomeLayer).performClick();
        shownView(R.id.mTvGdLayer).performClick();
        assertTrue(shows(map, SatelliteTypeEnum.AMAP));
        assertFalse(shows(map, SatelliteTypeEnum.TIANDITU));
        MapConstant.setSatelliteTypeEnum(SatelliteTypeEnum.TIANDITU);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(SatelliteTypeEnum.AMAP, MapConstant.getSatelliteTypeEnum());
        assertTrue(shows(mapOf(Robolectric.buildActivity(MainActivity.class).setup().get()), SatelliteTypeEnum.AMAP));

        main.findViewById(R.id.mTvHomeShare).performClick();
        shownView(R.id.mImageViewWx).performClick();
        assertEquals("您手机尚未安装微信，请安装后再分享", ShadowToast.getTextOfLatestToast());
    }
}
