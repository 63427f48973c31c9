/*
 * Shows benefits as pins on a map and lets the user act on each pin. A search tap sends the camera
 * center and a capped radius to the view model, and the returned benefits become red markers
 * tagged with their benefit, with the camera fitted to them. Tapping a marker fetches its branch
 * into the branches cache if it is missing and opens a custom info window built from one reused
 * layout. That window's buttons offer directions, a phone call or the benefit's detail screen.
 * Setup that needs the map waits for onMapReady, while the info window views are inflated earlier
 * in onViewCreated.
 */
package mx.com.ixlefen.tdu.ui.mappin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlin.math.roundToInt
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentMapPinBinding
import mx.com.ixlefen.tdu.listeners.OnInfoWindowElemTouchListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.BranchCell
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.tools.ToastMessage
import mx.com.ixlefen.tdu.ui.base.BaseLocationFragment
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.directory.DirectoryListFragmentDirections

/**
 * Receives the map through onMapReady and marker taps through onMarkerClick. showUserLocation and
 * showPermissionView override BaseLocationFragment and switch between the map and the permission
 * layout.
 */
class MapPinFragment : BaseLocationFragment(true), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

        private val TAG = javaClass.simpleName
        /**
         * Cache of fetched branch details keyed by BranchCell.branchId and filled by the
         * viewModel.branch observer. The marker click, the info window and the directions and
         * phone buttons read it using the id of a benefit's branch. A later fetch for the same id
         * replaces the earlier entry.
         */
        internal val branches = HashMap<Int, BranchCell>()
        /**
         * Captured in onCreate and used with a non-null assertion for the Glide loads in the info
         * window.
         */
        private var mContext: Context? = null
        private lateinit var fragmentBinding: FragmentMapPinBinding
        private lateinit var viewModel: MapPinViewModel
        /**
         * One view inflated once and reused for every marker's info window, so the fields it shows
         * are rewritten on each draw.
         */
        private lateinit var infoWindow: ViewGroup
        private lateinit var btnHowToGet: ImageView
        /**
         * Each of these listeners is handed the current marker on every info window draw, so its
         * onClickConfirmed can read the benefit from the marker tag.
         */
        private lateinit var btnHowToGetListener: OnInfoWindowElemTouchListener
        private lateinit var btnCallPhone: ImageView
        private lateinit var btnCallPhoneListener: OnInfoWindowElemTouchListener
        private lateinit var btnShowTerms: Button
        private lateinit var btnShowTermsListener: OnInfoWindowElemTouchListener
        /**
         * Assigned only in onMapReady, and reading this lateinit field before that throws.
         */
        private lateinit var map: GoogleMap

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            mContext = context
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            fragmentBinding = FragmentMapPinBinding.inflate(layoutInflater, container, false)
            // A ViewModelProvider scoped to this fragment returns the same MapPinViewModel across
            // configuration changes. The factory supplies an ApiHelper over the Retrofit service.
            viewModel = ViewModelProvider(
                this,
                ViewModelFactory(ApiHelper(RetrofitClient.apiService))
            ).get(MapPinViewModel::class.java)
            fragmentBinding.lifecycleOwner = viewLifecycleOwner
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
            // added again when it is recreated.
            setupObservers()

            return fragmentBinding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Inflated without a parent and kept detached, because the adapter returns it to the
            // map on each draw. The three buttons are found once here and must exist before
            // setupUIStyles and setupButtonListeners use them.
            infoWindow = layoutInflater.inflate(R.layout.benefit_infowindow_item, null) as ViewGroup
            btnHowToGet = infoWindow.findViewById(R.id.btnHowToGet)
            btnCallPhone = infoWindow.findViewById(R.id.btnCallPhone)
            btnShowTerms = infoWindow.findViewById(R.id.btnShowTerms)
            setupUIStyles()
            val mapFragment: SupportMapFragment? =
                childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment
            // The map arrives asynchronously in onMapReady. If the child fragment is not found,
            // there is no callback and map stays unset.
            mapFragment?.getMapAsync(this);

            fragmentBinding.btnSearch.setOnClickListener{
                // Relies on map, which is assigned only in onMapReady, so a tap before then does
                // nothing. Clearing drops the previous result markers before the new search.
                if (!::map.isInitialized) return@setOnClickListener
                map.clear()
                // The distance is clamped to 10 and then rounded, and a result that rounds to 0
                // becomes 1. For example, 14.3 gives 10, 3.6 gives 4 and 0.4 gives 1.
                var distance = Helpers.getDistanceInKm(map)
                if (distance > 10.0) {
                    distance = 10.0
                }
                val cameraTarget = map.cameraPosition.target
                // Searches around the current camera center rather than around the device
                // location.
                viewModel.getStoresNearby(cameraTarget, 0 , if (distance.roundToInt() == 0) 1 else distance.roundToInt())
            }
        }

        /**
         * Applies backgrounds and text colors from CustomUIHelper to the search button and the
         * three info window buttons.
         */
        private fun setupUIStyles() {
            fragmentBinding.btnSearch.background = CustomUIHelper.getRegisterButton()
            fragmentBinding.btnSearch.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
            btnShowTerms.background = CustomUIHelper.getRegisterButton()
            btnShowTerms.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
            btnHowToGet.background = CustomUIHelper.getBtnHowToGet()
            btnCallPhone.background = CustomUIHelper.getBtnPhone()
        }

        private fun setupObservers() {
            viewModel.networkState.observe(viewLifecycleOwner, Observer {
                // Shows or hides progressBar through Helpers for each networkState value.
                Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, it)
            })

            viewModel.benefits.observe(viewLifecycleOwner, Observer {
                // Each emitted benefit list is drawn as markers. The search click has already
                // cleared the old ones.
                setMarkersOnMap(it)
            })

            viewModel.branch.observe(viewLifecycleOwner, Observer {
                // Fetched branches go into the cache. An open info window is not redrawn by this,
                // so the address and phone appear on its next draw.
                branches[it.branchId] = it
            })
        }

        override fun onMapReady(googleMap: GoogleMap) {
            map = googleMap
            googleMap.uiSettings.isZoomControlsEnabled = true
            googleMap.uiSettings.isCompassEnabled = true
            googleMap.uiSettings.isMapToolbarEnabled = true
            googleMap.uiSettings.setAllGesturesEnabled(true)
            googleMap.setOnMarkerClickListener(this)
            // Hands the map and 59 dp converted to pixels to the wrapper layout. The same layout
            // later receives the marker and info window in getInfoContents.
            fragmentBinding.mapWrapperLayout.initLayout(googleMap,
                Helpers.getPixelsFromDp(requireContext(),
                    59f
                )
            )

            // The listeners are built before the adapter is set, because getInfoContents calls
            // setMarker on all three lateinit listener fields.
            setupButtonListeners()
            setupInfoWindowAdapter()
        }

        private fun setMarkersOnMap(benefits: List<BenefitDetailCell>) {
            // Only benefits with a branch get a pin. Returning here when none has one also avoids
            // LatLngBounds.Builder.build(), which throws when no point was included. The camera
            // stays where it was.
            if (benefits.none { it.storeBenefit?.branch != null }) {
                ToastMessage.showErrorMessage(requireContext(), "No se encontraron resultados", Toast.LENGTH_SHORT)
                return
            }
            val builder = LatLngBounds.Builder()

            benefits.forEach { benefit ->
                benefit.storeBenefit?.branch?.let {
                    val position = LatLng(it.latitude, it.longitude)
                    val markerOptions =
                        MarkerOptions().position(position).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    // The tag carries the whole benefit. The click handler, the info window
                    // adapter and the button listeners read it back with a safe cast.
                    val marker = map.addMarker(markerOptions)
                    marker?.tag = benefit

                    builder.include(position)
                }
            }

            // Fits every placed pin with 30 pixels of padding. With a single pin the bounds are
            // one point, so the camera centers on it.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30))
        }

        override fun showUserLocation(userLocation: Location) {
            // Turns on the map's my-location layer and swaps the permission layout for the map.
            map.isMyLocationEnabled = true
            fragmentBinding.llayoutPermission.visibility = View.GONE
            fragmentBinding.mapWrapperLayout.visibility = View.VISIBLE

            // Default coordinates passed to Helpers.getFallbackLocation along with the user's
            // location. The camera animates to the point it returns, at zoom level 14.
            var defaultLatitude = 19.432529
            var defaultLongitude = -99.133086

            Helpers.getFallbackLocation(userLocation, defaultLatitude, defaultLongitude).let {
                val fallbackLocation = LatLng(it.latitude, it.longitude)
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(fallbackLocation, 14f))
            }
        }

        /**
         * Hides the map and shows the permission layout; showUserLocation reverses this.
         */
        override fun showPermissionView() {
            fragmentBinding.mapWrapperLayout.visibility = View.GONE
            fragmentBinding.llayoutPermission.visibility = View.VISIBLE
        }

        /**
         * Handles taps on markers carrying a benefit with a branch: it requests the branch only
         * when it is not cached, then opens the info window itself. Returning true marks the tap
         * as handled, so the map skips its default of opening the window and moving the camera.
         * Markers without such a tag return false and get that default.
         */
        override fun onMarkerClick(marker: Marker): Boolean {
            val benefit = marker.tag as? BenefitDetailCell
            benefit?.let {
                benefit.storeBenefit?.branch?.let {branch ->
                    branches[branch.id]?.let {
                        marker.showInfoWindow()

                        return true
                    } ?: run {
                        viewModel.getBranchById(branch.id)
                        // Opened right away, without waiting for the fetch to finish.
                        marker.showInfoWindow()

                        return true
                    }
                }
            }

            return false
        }

        private fun setupButtonListeners() {
            btnHowToGetListener = object : OnInfoWindowElemTouchListener(btnHowToGet, CustomUIHelper.getBtnHowToGet(), CustomUIHelper.getBtnHowToGet()) {
                override fun onClickConfirmed(v: View, marker: Marker) {
                    val benefit = marker.tag as? BenefitDetailCell
                    // A benefit without a branch looks up key 0. When nothing is cached there,
                    // showDirection gets null and only clears shouldReloadData.
                    showDirection(branches[benefit?.storeBenefit?.branch?.id ?: 0])
                }
            }
            btnHowToGet.setOnTouchListener(btnHowToGetListener)

            btnCallPhoneListener = object : OnInfoWindowElemTouchListener(btnCallPhone, CustomUIHelper.getBtnPhone(), CustomUIHelper.getBtnPhone()) {
                override fun onClickConfirmed(v: View, marker: Marker) {
                    val benefit = marker.tag as? BenefitDetailCell
                    // Uses the same lookup as directions, so a branch not yet fetched gives null
                    // and no dialog.
                    showAlertPhones(branches[benefit?.storeBenefit?.branch?.id ?: 0])
                }
            }
            btnCallPhone.setOnTouchListener(btnCallPhoneListener)

            val registerButton = CustomUIHelper.getRegisterButton()
            btnShowTermsListener = object : OnInfoWindowElemTouchListener(btnShowTerms, registerButton, registerButton) {
                override fun onClickConfirmed(v: View, marker: Marker) {
                    // The tag goes straight to showDetail, which does nothing on null.
                    showDetail(marker.tag as? BenefitDetailCell)
                }
            }
            btnShowTerms.setOnTouchListener(btnShowTermsListener)
        }

        /**
         * Listener de Glide que vuelve a mostrar la ventana de información del marcador cuando termina de cargar la imagen.
         */
        private fun refreshInfoWindowListener(marker: Marker): RequestListener<Drawable> {
            return object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to the target, and no redraw is
                    // posted.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only redraw after a real load; a memory-cache hit is already drawn
                    if (dataSource != DataSource.MEMORY_CACHE && marker.isInfoWindowShown) {
                        // Redrawing re-runs getInfoContents, which starts the same load again.
                        // That load is served from memory cache, so the check above ends the
                        // cycle. isInfoWindowShown keeps a closed window from reopening. Glide
                        // refuses a load started inside its callback, so the redraw is posted.
                        view?.post { marker.showInfoWindow() }
                    }
                    // Returning false lets Glide still put the drawable into the ImageView.
                    return false
                }
            }
        }

        private fun setupInfoWindowAdapter() {
            map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                // Returning null keeps the map's default window frame and takes only the contents
                // from getInfoContents.
                override fun getInfoWindow(marker: Marker): View? {
                    return null
                }

                // Runs on every showInfoWindow call, including the redraws posted after image
                // loads, and fills the shared infoWindow from the marker's benefit.
                override fun getInfoContents(marker: Marker): View? {
                    val benefit = marker.tag as? BenefitDetailCell
                    benefit?.let {
                        val llayoutHotDeal = infoWindow.findViewById(R.id.llayoutHotDeal) as LinearLayout
                        val llayoutDirectory = infoWindow.findViewById(R.id.llayoutDirectory) as LinearLayout
                        val txtvPromotion = infoWindow.findViewById(R.id.promotion) as TextView
                        val imgvStoreLogo = infoWindow.findViewById(R.id.storeLogo) as ImageView
                        val imgvDetailHotdeal = infoWindow.findViewById(R.id.imgDetailHotdeal) as ImageView
                        val branchAddress = infoWindow.findViewById(R.id.branchAddress) as TextView
                        val branchPhone = infoWindow.findViewById(R.id.branchPhone) as TextView

                        // Hot deals show only the hot deal layout with its detail image, and other
                        // benefits show the directory layout with the promotion text and store
                        // logo. Both branches set both visibilities because the view is reused
                        // across markers.
                        if (benefit.isHotdeal) {
                            llayoutDirectory.visibility = View.GONE
                            llayoutHotDeal.visibility = View.VISIBLE
                            // Only the first image whose type name is "Detalle" is loaded. With
                            // none, no image request is made and the previous image is cleared.
                            benefit.storeBenefit?.benefit?.hotdeal?.images?.filter {
                                it.imageType?.name == "Detalle"
                            }?.firstOrNull()?.let {
                                Glide.with(mContext!!)
                                    .load(it.imageBaseUrl)
                                    .addListener(refreshInfoWindowListener(marker))
                                    .into(imgvDetailHotdeal)
                            } ?: Glide.with(mContext!!).clear(imgvDetailHotdeal)
                        } else {
                            llayoutHotDeal.visibility = View.GONE
                            llayoutDirectory.visibility = View.VISIBLE

                            txtvPromotion.text = benefit.promotion
                            // The logo load also uses the refresh listener, so the window is
                            // redrawn once the image arrives from outside the memory cache.
                            Glide.with(mContext!!)
                                .load(benefit.logoURL)
                                .addListener(refreshInfoWindowListener(marker))
                                .into(imgvStoreLogo)
                        }

                        // A branch not cached yet shows no address or phone until a later redraw.
                        val branch = branches[benefit.storeBenefit?.branch?.id ?: 0]
                        branchAddress.text = branch?.address
                        branchPhone.text = branch?.phone
                    }

                    // The map draws the returned view as an image, so its buttons get no real
                    // clicks. Each listener is given the marker shown now, so a confirmed touch
                    // acts on the right benefit.
                    btnHowToGetListener.setMarker(marker)
                    btnCallPhoneListener.setMarker(marker)
                    btnShowTermsListener.setMarker(marker)

                    fragmentBinding.mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow)

                    return infoWindow
                }
            })
        }

        /**
         * Navigates with the benefit as the argument, sending hot deals to the hot deal detail
         * screen and others to the terms detail screen. A null item does nothing.
         */
        internal fun showDetail(item: BenefitDetailCell?) {
            if (item == null) {
                return
            }

            if (!item.isHotdeal) {
                val action =
                    DirectoryListFragmentDirections.actionDirectoryListFragmentToDetailTermsFragment(
                        item
                    )
                findNavController().navigate(action)
            } else {
                val action =
                    DirectoryListFragmentDirections.actionDirectoryListFragmentToDetailHotdealFragment(
                        item
                    )
                findNavController().navigate(action)
            }
        }

        fun showDirection(item: BranchCell?) {
            // Set before the null check, so it is cleared even when no dialog appears.
            shouldReloadData = false
            if (item == null) {
                return
            }

            item.branch?.let {
                val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
                builder.setTitle(getString(R.string.title_how_to_get))
                    .setItems(R.array.array_howtoget) { dialog, which ->
                        dialog.dismiss()
                        // The index picks an entry of R.array.array_howtoget. 0 starts navigation
                        // in the Google Maps app package, and 1 opens an https navigation link
                        // with the branch coordinates. Any other index does nothing.
                        when (which) {
                            0 -> {
                                val gmmIntentUri =
                                    Uri.parse("google.navigation:q=${it.latitude},${it.longitude}")
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                mapIntent.setPackage("com.google.android.apps.maps")
                                startActivity(mapIntent)
                            }
                            1 -> {
                                // The comma between latitude and longitude is written
                                // percent-encoded as %2C in the link.
                                val uri = Uri.parse("https://www.waze.com/ul?ll=${it.latitude}%2C${it.longitude}&navigate=yes&zoom=17")
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }
                    .create()

                builder.show()
            }
        }

        fun showAlertPhones(item: BranchCell?) {
            // Cleared here too, before the null check.
            shouldReloadData = false
            if (item == null) {
                return
            }

            item.branch?.let {
                // One phone is dialed directly and two or more open a chooser. No phone does
                // nothing.
                when (it.phoneNumbers.size) {
                    0 -> {}
                    1 -> {
                        callPhone(it.phoneNumbers[0], true)
                    }
                    else -> {
                        val listPhones = it.phoneNumbers
                        choosePhone(listPhones.toTypedArray())
                    }
                }
            }
        }

        /**
         * Calls directly when CALL_PHONE is granted. Otherwise firstTime decides what happens:
         * true requests the permission, and the grant callback calls back with false. If the check
         * then still fails, the attempt ends instead of requesting again.
         */
        private fun callPhone(address: String, firstTime: Boolean) {
            val uri = Uri.parse("tel:" + address)
            if (checkCallPermission()) {
                startActivity(Intent(Intent.ACTION_CALL, uri))
            } else {
                if (firstTime) {
                    requestCallPermission(address)
                }
            }
        }

        /**
         * Muestra un cuadro de diálogo con los teléfonos encontrados en el directorio para que el usuario seleccione el que desea marcar.
         */
        private fun choosePhone(phones: Array<String>) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            builder.setTitle(getString(R.string.title_choose_phone))
                .setItems(phones) { dialog, which ->
                    // The 'which' argument contains the index position of the selected item
                    dialog.dismiss()
                    // Each choice starts a fresh attempt, so it may request the permission.
                    callPhone(phones[which], true)
                }
                .create()
            builder.show()
        }

        /**
         * Verifica si se tienen los permisos para realizar la llamada.
         * 
         * @return true si se tienen los permisos para realizar la acción, false en cualquier otro caso
         * 
         * @see requestCallPermission
         */
        private fun checkCallPermission(): Boolean {
            // Only an exact PERMISSION_GRANTED result counts as granted.
            return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Solicita permisos de llamada telefónica a directorio.
         * @see checkCallPermission
         */
        private fun requestCallPermission(address: String) {
            // Dexter asks for the permission and reports the outcome to the listener; only a grant
            // goes on to the call.
            Dexter.withContext(requireContext())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(object: PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        callPhone(address, false)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        // A null response returns without a message. Otherwise a warning toast is
                        // shown and no call is made.
                        if (response == null) {
                            return
                        }
                        ToastMessage.showWarningMessage(context!!, "No se puede ejecutar la operación.", Toast.LENGTH_SHORT)
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                        // Continues straight to the system prompt without showing a rationale.
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }
