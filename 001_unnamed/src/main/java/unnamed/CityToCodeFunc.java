/*
 * Maps a City to its code field for UrlFlatMap's map step; a null city throws
 * NullPointerException.
 */
package unnamed;

import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func1;

class CityToCodeFunc implements Func1<City,String> {
    final UrlFlatMap owner;

    CityToCodeFunc(UrlFlatMap owner) {
        this.owner = owner;
    }

    @Override
    public String call(City city) {
        return cityCode(city);
    }

    
    public String cityCode( City city) {
        return city.code;
    }
}
